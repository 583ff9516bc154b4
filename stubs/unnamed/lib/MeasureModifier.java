package unnamed;

import androidx.compose.ui.layout.MeasureResult;

/** Stand-in: Compose LayoutModifier under its renamed name; members the first-commit copies call. */
public interface MeasureModifier {
    MeasureResult measure(LayoutDirectionOwner scope, RowItem child, long constraints);
}
