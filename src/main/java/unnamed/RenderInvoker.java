/*
 * Captures the arguments of one IndicatorContent.render call and replays them each time the
 * composable body is invoked with a ComposeContext.
 */
package unnamed;

public final class RenderInvoker implements ComposableBody {

    public final ModifierChain modifier;
    public final long primary;
    public final long secondary;
    public final boolean flag;
    public final float scale;
    public final byte kind;

    /**
     * flagValue becomes a boolean (nonzero is true) and is passed back as 1 or 0; bufferSize is
     * narrowed to a byte, keeping only its low 8 bits.
     */
    public RenderInvoker(ModifierChain modifier, long primary, long secondary, int flagValue, float scale, int bufferShape, int bufferSize) {
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flagValue != 0;
        this.scale = scale;
        this.kind = (byte) bufferSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, or getClass throws.
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedFlags.mask(7);
        IndicatorContent.render(this.modifier, this.primary, this.secondary, this.flag ? 1 : 0, this.scale, composeContext, changed, this.kind);
        return UnitValue.INSTANCE;
    }
}
