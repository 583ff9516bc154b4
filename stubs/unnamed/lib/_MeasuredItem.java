// Stand-in: Compose UI (a measured Placeable: l and m are its width and height) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class _MeasuredItem extends MeasurableItem {
    public final MeasurableItem placeable;
    public final int l;
    public final int m;

    public _MeasuredItem(MeasurableItem placeable) {
        super(placeable.width, placeable.height);
        this.placeable = placeable;
        this.l = placeable.width;
        this.m = placeable.height;
    }
}
