/*
 * Carries a message for the internal player and lets it be sent once, with the isSent flag checked
 * and then set before sending. send posts it as message 14 to the player's handler while the
 * player is unreleased and its playback thread is alive; otherwise it logs a warning and calls
 * markProcessed, whose notifyAll wakes any threads waiting on this message.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final PlayerInternal internalPlayer;
    public final MessageTarget target;
    public final Looper looper;
    public short type;
    public Object payload;
    public boolean isSent;

    public PlayerMessage(PlayerInternal player, MessageTarget target, PlaybackTimeline timeline, int mediaItemIndex, Looper looper) {
        this.internalPlayer = player;
        this.target = target;
        this.looper = looper;
    }

    public final synchronized void markProcessed(boolean isProcessed) {
        notifyAll();
    }

    public final void send() {
        StateChecks.checkState(!this.isSent);
        this.isSent = true;
        PlayerInternal player = this.internalPlayer;
        if (!player.released && player.playbackThread.getThread().isAlive()) {
            player.handler.obtainMessage(14, this).sendToTarget();
            return;
        }
        CharClassifier.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        markProcessed(false);
    }
}
