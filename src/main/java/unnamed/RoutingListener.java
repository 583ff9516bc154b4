/*
 * Forwards platform audio route changes to a PainterWrapper by posting a RoutingTask on the shared
 * executor.
 */
package unnamed;

import android.media.AudioRouting;

/** Posts a routing update to the manager when the audio route changes. */
public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final PainterWrapper manager;

    public RoutingListener(PainterWrapper manager) {
        this.manager = manager;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        PainterWrapper manager = this.manager;
        // Once the manager's routingListener is cleared, later callbacks are dropped instead of
        // queued.
        if (manager.routingListener == null) {
            return;
        }
        CoroutineBuilders.getExecutor()
                .execute(new RoutingTask(manager, audioRouting, (byte) 6));
    }
}
