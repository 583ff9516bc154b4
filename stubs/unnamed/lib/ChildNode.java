package unnamed;

/** Stand-in: AndroidSVG SvgObject under its renamed name; the copies only pass it. */
public interface ChildNode {
}
