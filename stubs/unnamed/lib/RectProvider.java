// Stand-in: Compose (bringIntoView's bounds provider, () -> Rect?) under its renamed name; members the first-commit copies call.
package unnamed;

public interface RectProvider {
    /** The bounds to bring into view (a RectVec), or null. */
    Object getRect();
}
