/*
 * Replays a LiveChannelUtils.renderSubtitle call with a fixed title, message and flag each time it
 * is invoked with a Composer; the second argument is ignored, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowDialogAction implements Function2 {
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final short level;
    public final byte generation;

    /**
     * The constructor keeps only the low 16 bits of level and the low 8 bits of generation.
     */
    public ShowDialogAction(String title, String message, boolean cancelable, int level,
            int generation) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.level = (short) level;
        this.generation = (byte) generation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is set before updateChangedFlags, so level 4 becomes 5 before
        // normalization.
        int normalized = RecomposeScopeImplKt.updateChangedFlags(this.level | 1);
        LiveChannelUtils.renderSubtitle(this.title, this.message, this.cancelable,
                composer, normalized, this.generation);
        return Unit.INSTANCE;
    }
}
