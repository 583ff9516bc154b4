// Stand-in: AndroidSVG (SVG.Length, as the root's width and height) internal under its renamed name; members the
// first-commit copies call. The value and unit are LengthValue's.
package unnamed;

public final class FilterRef extends LengthValue {
    public FilterRef(int unit, float value) {
        super(unit, value);
    }

    /** Length.floatValue(renderer, max): a percentage of max, else the length in pixels at the renderer's dpi. */
    public float resolve(SvgRenderer renderer, float max) {
        float dpi = SvgRenderer.DPI;
        switch (unit) {
            case 2:
                return value * renderer.fontSize();
            case 3:
                return value * renderer.fontSize() / 2f;
            case 4:
                return value * dpi;
            case 5:
                return value * dpi / 2.54f;
            case 6:
                return value * dpi / 25.4f;
            case 7:
                return value * dpi / 72f;
            case 8:
                return value * dpi / 6f;
            case 9:
                return value * max / 100f;
            default:
                return value;
        }
    }
}
