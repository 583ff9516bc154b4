/*
 * Holds one shared lm1 built once from zero and false values and an empty FixedSizePolicy.
 * rememberDefaultState keeps a pm1 factory in the composer and hands it to gn1.v.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final lm1 defaultConfig;

    static {
        FixedSizePolicy emptySize = new FixedSizePolicy((byte) 1);
        h30 scope = z6.f(dm0.l);
        yd0 density = z02.d();
        long constraints = a20.b(0, 0, 0, 0, 15);
        defaultConfig = new lm1(null, 0, false, 0.0F, emptySize, 0.0F, false, scope, density, constraints, 0, gm0.l, 0, 0, 0, ch2.Vertical, 0, 0);
    }

    public static final om1 rememberDefaultState(int index, h01 composer, int defaultsMask) {
        // Bit 1 of defaultsMask means the index was not supplied. For example, mask 1 with index 7
        // gives index 0.
        if ((defaultsMask & 1) != 0) {
            index = 0;
        }
        Object[] inputs = new Object[0];
        w13 saver = om1.x;
        // Uses | rather than ||, so both d calls always run.
        boolean changed = composer.d(index) | composer.d(0);
        Object factory = composer.O();
        if (changed || factory == vz.a) {
            factory = new pm1(index, (byte) 0);
            composer.j0(factory);
        }
        return (om1) gn1.v(inputs, saver, (wy0) factory, composer, 0);
    }
}
