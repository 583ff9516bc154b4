/*
 * Adapts VlcPlayerActivity.content to a two-argument function. The root form decides from the
 * incoming flags whether to run the content or skip it. The restart form replays the flags it
 * saved.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tv.dalritix.app.feature.player.VlcPlayerActivity;

/** Kind 1: the VLC screen's setContent block; the (activity, changed) form restarts the content with the flags it had. */
public final class PlayerContent implements Function2<Object, Object, Object> {
    private final VlcPlayerActivity activity;
    private final boolean root;
    private final int changed;

    public PlayerContent(VlcPlayerActivity activity, byte kind) {
        this(activity, true, 0);
    }

    public PlayerContent(VlcPlayerActivity activity, int changed) {
        this(activity, false, changed);
    }

    private PlayerContent(VlcPlayerActivity activity, boolean root, int changed) {
        this.activity = activity;
        this.root = root;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        h01 composer = (h01) c;
        if (!root) {
            // Sets the low bit of the saved flags before passing them on, the way a restarted call
            // does.
            activity.content(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        } else if (composer.shouldExecute((Integer) flags & 1, ((Integer) flags & 3) != 2)) {
            activity.content(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
