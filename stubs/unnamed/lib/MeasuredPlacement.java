// Stand-in: a layout modifier's placement block under its renamed name: places the measured child at the origin.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class MeasuredPlacement implements kotlin.jvm.functions.Function1 {
    public final MeasurableItem measurable;
    public final byte kind;

    public MeasuredPlacement(MeasurableItem measurable, byte kind) {
        this.measurable = measurable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((Placeable.PlacementScope) scope).place(measurable, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
