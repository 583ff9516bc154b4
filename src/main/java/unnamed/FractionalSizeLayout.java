/*
 * Measures its single child at a fraction of the incoming maximum on the allowed axes, then
 * reports the child's measured size. orientation decides which axes apply: width is skipped for
 * Vertical and height for Horizontal.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public final class FractionalSizeLayout extends StateBase implements ri1 {
    public float fraction;
    public OwnerKey orientation;

    @Override
    public final MeasureResult measure(LayoutDirectionOwner scope, RowItem item, long constraints) {
        int minWidth_1, maxWidth_1;
        // When z10.d holds and the orientation allows it, width becomes round(z10.h × fraction)
        // clamped to [z10.j, z10.h]. For example, a maximum of 400 with fraction 0.5 gives 200,
        // and fraction 1.5 gives 600, clamped to 400.
        if (z10.d(constraints) && this.orientation != OwnerKey.Vertical) {
            int width = Math.round(z10.h(constraints) * fraction);
            int minWidth = z10.j(constraints);
            maxWidth_1 = z10.h(constraints);
            if (width < minWidth) {
                width = minWidth;
            }
            if (width <= maxWidth_1) {
                maxWidth_1 = width;
            }
            // Min and max are set to the same value so the child is forced to exactly that width;
            // on a skipped axis the incoming bounds pass through unchanged.
            minWidth_1 = maxWidth_1;
        } else {
            minWidth_1 = z10.j(constraints);
            maxWidth_1 = z10.h(constraints);
        }

        int minHeight_1, maxHeight_1;
        if (z10.c(constraints) && this.orientation != OwnerKey.Horizontal) {
            int height = Math.round(z10.g(constraints) * fraction);
            int minHeight = z10.i(constraints);
            maxHeight_1 = z10.g(constraints);
            if (height < minHeight) {
                height = minHeight;
            }
            if (height <= maxHeight_1) {
                maxHeight_1 = height;
            }
            minHeight_1 = maxHeight_1;
        } else {
            minHeight_1 = z10.i(constraints);
            maxHeight_1 = z10.g(constraints);
        }

        _MeasuredItem placeable = item.w(BitFlags.a(minWidth_1, maxWidth_1, minHeight_1, maxHeight_1));

        // The reported size comes from the measured child (l, m), not from the computed bounds.
        int width = placeable.l;
        int height = placeable.m;

        w placement = new w(placeable, (byte) 5);
        return scope.E(width, height, hm0.l, placement);
    }
}
