/*
 * Measures a single child inside padding. It rejects negative sides, converts each side to pixels,
 * shrinks the constraints by the total horizontal and vertical padding, and measures the child. It
 * then adds the padding back, clamps to the original constraints, and places the child offset by
 * the start and top pixels.
 */
package unnamed;

public final class PaddingModifier extends StateBase implements LayoutNodeModifier {
    public PaddingSpec padding;

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableProvider measurable, long constraints) {
        float start = padding.startPadding(scope.getLayoutDirection());
        float top = padding.topPadding();
        float end = padding.endPadding(scope.getLayoutDirection());
        float bottom = padding.bottomPadding();
        // The four comparison bits are ANDed, so one negative side makes the result 0 and triggers
        // the failure.
        if (((DpValue.compare(start, 0.0F) >= 0 ? 1 : 0) & (DpValue.compare(top, 0.0F) >= 0 ? 1 : 0)
                & (DpValue.compare(end, 0.0F) >= 0 ? 1 : 0) & (DpValue.compare(bottom, 0.0F) >= 0 ? 1 : 0)) == 0) {
            LayoutErrors.fail("Padding must be non-negative");
        }
        int startPx = scope.roundToPx(start);
        int horizontal = scope.roundToPx(end) + startPx;
        int topPx = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + topPx;
        MeasurableItem measurableItem = measurable.measure(BitFlags.deflate(constraints, -horizontal, -vertical));
        // For example, 8 px start, 8 px end and a 100 px child give 116 px before clamping to the
        // constraints.
        int constrainWidth = BitFlags.constrainWidth(measurableItem.width + horizontal, constraints);
        int constrainHeight = BitFlags.constrainHeight(measurableItem.height + vertical, constraints);
        PlacementBlock placementBlock = new PlacementBlock(measurableItem, startPx, topPx, (byte) 2);
        return scope.layout(constrainWidth, constrainHeight, EmptyLines.INSTANCE, placementBlock);
    }
}
