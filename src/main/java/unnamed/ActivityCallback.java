package unnamed;

import tv.dalritix.app.feature.player.PlayerActivity;

/**
 * The ExoPlayer screen's one-argument callbacks. Kind 0: the sheet's audio language; 1: the sheet's movie version; 2: the
 * AndroidView factory of the PlayerView; 3: a channel picked in the TV channel list.
 */
public final class ActivityCallback implements Callback {
    private final PlayerActivity activity;
    private final byte kind;

    public ActivityCallback(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                PlayerCallbacks.audioChosen(activity, value);
                break;
            case 1:
                PlayerCallbacks.versionChosen(activity, value);
                break;
            case 2:
                return PlayerCallbacks.playerView(activity, value);
            default:
                PlayerCallbacks.channelPicked(activity, value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
