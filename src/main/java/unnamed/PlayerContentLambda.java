/*
 * Stores the arguments of one FileMetadata.PlayerContent call so it can be replayed with the
 * Composer passed to invoke. invoke sets bit 0 of the stored flags, runs them through
 * MathUtils.updateChangedFlags, and forwards every field in PlayerContent's argument order. The
 * Integer argument is only cast-checked; its value is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PlayerContentLambda implements SuspendFunction2 {
    public final Modifier modifier;
    public final StrokeSpec border;
    public final ShapeSpec shape;
    public final TrackAction player;
    public final boolean enabled;
    public final int flags;
    public final Content callbacks;
    public final ContentPadding style;
    public final ColorSet colors;

    public PlayerContentLambda(TrackAction player, Modifier mod, boolean border, ColorSet extra,
                               ShapeSpec shape, StrokeSpec color, ContentPadding callback,
                               Content readOnly, int repeatFlag) {
        this.player = player;
        this.modifier = mod;
        // Constructor parameter names differ from the fields they fill: the boolean goes to
        // enabled, extra to colors, color to border, callback to style and readOnly to callbacks.
        this.enabled = border;
        this.colors = extra;
        this.shape = shape;
        this.border = color;
        this.style = callback;
        this.callbacks = readOnly;
        this.flags = repeatFlag;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        ((Integer) changed).getClass();
        int updatedFlags = MathUtils.updateChangedFlags(this.flags | 1);
        FileMetadata.PlayerContent(this.player, this.modifier, this.enabled, this.colors,
                this.shape, this.border, this.style, this.callbacks, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
