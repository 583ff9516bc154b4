// Stand-in: AndroidSVG (PreserveAspectRatio) internal under its renamed name; the copies only pass it.
package unnamed;

public final class RenderHints {
}
