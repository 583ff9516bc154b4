package unnamed;

/** Stand-in: Compose MeasureScope under its renamed name; layout(...) comes from the stand-in's MeasureScope. */
public interface LayoutDirectionOwner extends androidx.compose.ui.layout.MeasureScope {
}
