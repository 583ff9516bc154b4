package unnamed;

/**
 * Stand-in: AndroidSVG SVG.Length under its renamed name; the unit is its SVG.Unit ordinal + 1
 * (1 px ... 7 pt).
 */
public class LengthValue {
    public final float value;
    public final int unit;

    public LengthValue(float value) {
        this(1, value);
    }

    public LengthValue(int unit, float value) {
        this.unit = unit;
        this.value = value;
    }
}
