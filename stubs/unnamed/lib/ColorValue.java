package unnamed;

/** Stand-in: AndroidSVG SVG.Colour under its renamed name; members the first-commit copies call. */
public final class ColorValue implements PaintValue {
    /** Colour.BLACK, the default fill, stroke and stop colour. */
    public static final ColorValue DEFAULT = new ColorValue(0xff000000);
    public final int colour;

    public ColorValue(int colour) {
        this.colour = colour;
    }
}
