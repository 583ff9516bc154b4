// Stand-in: AndroidSVG (SVG.Box) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class SvgRect {
    public float x;
    public float y;
    public float width;
    public float height;

    public SvgRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public SvgRect(SvgRect other) {
        this(other.x, other.y, other.width, other.height);
    }
}
