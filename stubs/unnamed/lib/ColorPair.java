// Stand-in: Compose material3 (a colour with its disabled form) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ColorPair {
    public final long color;
    public final long disabledColor;

    public ColorPair(long color, long disabledColor) {
        this.color = color;
        this.disabledColor = disabledColor;
    }
}
