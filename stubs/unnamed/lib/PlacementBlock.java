// Stand-in: Compose UI (a layout's placement lambda; the byte picks the variant) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class PlacementBlock {
    public final MeasurableItem item;
    public final int x;
    public final int y;
    public final byte kind;

    public PlacementBlock(MeasurableItem item, int x, int y, byte kind) {
        this.item = item;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }
}
