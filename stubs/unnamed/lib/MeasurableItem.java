// Stand-in: Compose UI (Placeable) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class MeasurableItem extends androidx.compose.ui.layout.Placeable {
    public MeasurableItem(int width, int height) {
        super(width, height);
    }
}
