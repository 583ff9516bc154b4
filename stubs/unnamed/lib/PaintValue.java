package unnamed;

/** Stand-in: AndroidSVG SVG.SvgPaint under its renamed name; the copies only hold it. */
public interface PaintValue {
}
