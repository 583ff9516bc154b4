// Stand-in: Media3 internal (the task an audio routing change posts to its manager) under its renamed name; members the first-commit copies call.
package unnamed;

import android.media.AudioRouting;

public final class RoutingTask implements Runnable {
    public final PainterWrapper manager;
    public final AudioRouting routing;
    public final byte kind;

    public RoutingTask(PainterWrapper manager, AudioRouting routing, byte kind) {
        this.manager = manager;
        this.routing = routing;
        this.kind = kind;
    }

    /** Records the newly routed device on the manager, unless its listener was removed meanwhile. */
    @Override
    public void run() {
        if (manager.routingListener != null) {
            manager.routedDevice = routing.getRoutedDevice();
        }
    }
}
