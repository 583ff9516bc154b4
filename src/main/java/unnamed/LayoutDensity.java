/*
 * Density that also reports the layout direction and whether right-to-left layout is enabled.
 */
package unnamed;

public interface LayoutDensity extends Density {
    boolean isRtlEnabled();

    LayoutDirection getLayoutDirection();
}
