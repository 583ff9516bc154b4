/*
 * Captures every argument of one ContextUtils.invokeContent call so the call can be replayed with
 * whatever Composer is passed to invoke. The fields named width and height are not used as sizes:
 * invoke passes each through MathUtils.updateChangedFlags and hands the results on as the two
 * changed-flag words. The stored short goes through unchanged as the last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ContentLambda implements SuspendFunction2 {
    public final Modifier content;
    public final ContentState modifier;
    public final ContentPadding scope;
    public final boolean enabled;
    public final ContentColors colors;
    public final boolean clip;
    public final ContentShape shape;
    public final BorderSpec border;
    public final BackgroundSpec background;
    public final TintSpec tint;
    public final AlignmentSpec alignment;
    public final ActionFunction style;
    public final int width;
    public final int height;
    public final short flags;

    public ContentLambda(Modifier content, ContentState mod, ContentPadding scope, boolean enabled, ContentColors colors, boolean clip,
                         ContentShape shape, BorderSpec border, BackgroundSpec extra, TintSpec scale, AlignmentSpec weight,
                         ActionFunction callback, int outerWidth, int outerHeight, int repeatFlag) {
        this.content = content;
        this.modifier = mod;
        this.scope = scope;
        this.enabled = enabled;
        this.colors = colors;
        this.clip = clip;
        this.shape = shape;
        this.border = border;
        this.background = extra;
        this.tint = scale;
        this.alignment = weight;
        this.style = callback;
        this.width = outerWidth;
        this.height = outerHeight;
        // Narrowing to short keeps only the low 16 bits. For example, 65537 is stored as 1.
        this.flags = (short) repeatFlag;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        ((Integer) changed).getClass();
        // Only the first flag word gets bit 0 set before the update; the second is passed through
        // updateChangedFlags as it is.
        int x = MathUtils.updateChangedFlags(this.width | 1);
        int y = MathUtils.updateChangedFlags(this.height);
        ContextUtils.invokeContent(content, this.modifier, this.scope, this.enabled, this.colors,
                this.clip, this.shape, this.border, this.background, this.tint, this.alignment,
                this.style, composer, x, y, this.flags);
        return Unit.INSTANCE;
    }
}
