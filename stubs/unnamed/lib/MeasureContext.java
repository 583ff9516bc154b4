// Stand-in: Compose UI (MeasureScope) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface MeasureContext {
    LayoutDirection getLayoutDirection();

    int roundToPx(float dp);

    LayoutResult layout(int width, int height, java.util.Map alignmentLines, PlacementBlock placement);
}
