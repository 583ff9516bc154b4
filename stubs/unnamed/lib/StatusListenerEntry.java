package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Stand-in: Media3 NetworkTypeObserver.ListenerHolder under its renamed name: a weakly held
 * listener and the executor it is told on.
 */
public final class StatusListenerEntry {
    public final WeakReference ref;
    public final Executor executor;
    public final StatusNotifier owner;

    public StatusListenerEntry(StatusNotifier owner, Listener listener, Executor executor) {
        this.owner = owner;
        this.ref = new WeakReference(listener);
        this.executor = executor;
    }

    /** NetworkTypeObserver.Listener. */
    public interface Listener {
        void onStatusChanged(int status);
    }
}
