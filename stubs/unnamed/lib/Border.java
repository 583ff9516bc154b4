// Stand-in: Compose foundation (the selectable's role) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class Border {
    public final float width;

    public Border(float width) {
        this.width = width;
    }
}
