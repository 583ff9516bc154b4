package unnamed;

/** Stand-in: Compose MeasureScope under its renamed name; layout(...) comes from the stand-in's MeasureScope. */
public interface LayoutDirectionOwner extends androidx.compose.ui.layout.MeasureScope {
    /** layout(width, height, alignmentLines, placement) under the name other copies call. */
    default androidx.compose.ui.layout.MeasureResult E(int width, int height, java.util.Map alignmentLines, Object placement) {
        return layout(width, height, alignmentLines, placement);
    }
}
