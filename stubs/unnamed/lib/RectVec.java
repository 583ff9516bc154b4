// Stand-in: Compose UI geometry (Rect) internal under its renamed name; members the first-commit copies call.
// Java, listed for Kotlin (ComposeView.getEmbeddedViewFocusRect returns it).
package unnamed;

public final class RectVec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectVec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rect moved by an Offset (x and y packed as two floats, x high). */
    public RectVec translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new RectVec(left + x, top + y, right + x, bottom + y);
    }
}
