package unnamed;

import androidx.compose.ui.layout.Placeable;

/**
 * Stand-in: VerticalScrollLayoutModifier's placement block under its renamed name: places the
 * measured child scrolled up by the scroller's offset.
 */
public final class ScrollPlacement implements kotlin.jvm.functions.Function1 {
    public final VerticalScrollLayoutModifier modifier;
    public final MeasurableItem measurable;
    public final int height;

    public ScrollPlacement(VerticalScrollLayoutModifier modifier, MeasurableItem measurable, int height) {
        this.modifier = modifier;
        this.measurable = measurable;
        this.height = height;
    }

    @Override
    public Object invoke(Object scope) {
        ((Placeable.PlacementScope) scope).place(measurable, 0, -Math.round(modifier.scrollerPosition.getOffset()));
        return kotlin.Unit.INSTANCE;
    }
}
