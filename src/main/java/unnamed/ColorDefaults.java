/*
 * Builds one shared ColorPair at class load from a fixed color and that color passed through
 * withAlpha with 0.4.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final ColorPair defaultColor;

    static {
        long color = CoroutineBuilders.toColor(4282550004L);
        defaultColor = new ColorPair(color, ColorUtils.withAlpha(0.4f, color));
    }
}
