/*
 * Delivers one part of a PlaybackState to a PlayerListener, with kind choosing which callback
 * fires. The state is fixed at construction, so every listener passed to invoke sees the same
 * values.
 */
package unnamed;

public final class PlayerEventConsumer implements ListenerEvent {
    /**
     * Values 0 to 8 map to the explicit cases. Any other value delivers the selector result, whose
     * info must be an AudioFormatInfo or the cast fails.
     */
    public final byte kind;
    public final PlaybackState state;

    public PlayerEventConsumer(PlaybackState playbackState, byte kind) {
        this.kind = kind;
        this.state = playbackState;
    }

    @Override
    public final void invoke(Object obj) {
        byte kind = this.kind;
        PlaybackState state = this.state;
        PlayerListener listener = (PlayerListener) obj;
        switch (kind) {
            case 0:
                // The older and newer loading callbacks both receive the same flag, so a listener
                // overriding either one sees the change.
                listener.onLoadingChanged(state.loading);
                listener.onIsLoadingChanged(state.loading);
                return;
            case 1: {
                boolean playWhenReady = state.playWhenReady;
                listener.onPlayerStateChanged(state.playbackStatus, playWhenReady);
                return;
            }
            case 2:
                listener.onPlaybackStatusChanged(state.playbackStatus);
                return;
            case 3: {
                boolean playWhenReady = state.playWhenReady;
                listener.onPlayWhenReadyChanged(state.changeReason, playWhenReady);
                return;
            }
            case 4:
                listener.onSuppressionReasonChanged(state.suppressionReason);
                return;
            case 5:
                listener.onIsPlayingChanged(state.isPlaying());
                return;
            case 6:
                listener.onParametersChanged(state.parameters);
                return;
            case 7:
                // Kinds 7 and 8 both pass state.error, to a change callback and an error callback
                // respectively.
                listener.onErrorChanged(state.error);
                return;
            case 8:
                listener.onError(state.error);
                return;
            default:
                listener.onSelectionChanged((AudioFormatInfo) state.selectorResult.info);
                return;
        }
    }
}
