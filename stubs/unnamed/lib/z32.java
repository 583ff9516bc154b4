// Stand-in: Compose foundation (UnitDensity: density 1, font scale 1) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class z32 implements yd0 {
    public static final z32 H = new z32();

    @Override
    public float getDensity() {
        return 1.0F;
    }

    @Override
    public float getFontScale() {
        return 1.0F;
    }
}
