package unnamed;

import kotlin.Unit;
import tv.dalritix.app.feature.player.PlayerActivity;

/**
 * The ExoPlayer screen's two-argument callbacks. Kind 0: the sheet's subtitle choice (language, enabled); kind 2: the
 * overlay's seek key (direction, repeat count); kind 3: the content set in onCreate; built with the change flags instead of a
 * kind, the restart of Content. The sheet's restart (AsyncRequestLoader) holds the subtitle callback as a SuspendFunction2.
 */
public final class ActivityAction implements SuspendFunction2 {
    private final PlayerActivity activity;
    private final int kind;
    private final int changed;

    public ActivityAction(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        this.changed = 0;
    }

    public ActivityAction(PlayerActivity activity, int changed) {
        this.activity = activity;
        this.kind = -1;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                PlayerCallbacks.subtitleChosen(activity, first, second);
                break;
            case 2:
                PlayerCallbacks.seekKey(activity, first, second);
                break;
            case 3:
                activity.Content(0, (UiComposer) first);
                break;
            default:
                activity.Content(changed | 1, (UiComposer) first);
        }
        return Unit.INSTANCE;
    }
}
