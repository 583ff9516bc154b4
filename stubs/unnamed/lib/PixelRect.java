// Stand-in: Compose's IntRect under its renamed name (the anchor bounds of a popup).
package unnamed;

public final class PixelRect {
    public final int left;
    public final int top;

    public PixelRect(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
