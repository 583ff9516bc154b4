package unnamed;

/** Stand-in: AndroidSVG SvgElementBase under its renamed name; members the first-commit copies call. */
public abstract class ElementNode {
    public abstract String getActionName();
}
