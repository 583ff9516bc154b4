// Stand-in: Compose (R8-merged placement lambdas; kind 5 places a fill's child at the origin) internal under its renamed name; members the first-commit copies call.
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class w implements Function1<Object, Object> {
    public final _MeasuredItem placeable;
    public final byte kind;

    public w(_MeasuredItem placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((Placeable.PlacementScope) scope).place(placeable.placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
