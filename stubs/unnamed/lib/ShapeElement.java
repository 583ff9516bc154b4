// Stand-in: AndroidSVG (SVG.SvgElement) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class ShapeElement {
    public abstract String getTypeName();
}
