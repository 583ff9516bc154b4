/*
 * Builds a shared default zi2 once during class initialization and computes a line offset from a
 * zi2's fields and viewport size, never returning less than zero.
 */
package unnamed;

public abstract class ViewportMath {
    public static final hj2 defaultFormat = new hj2((byte) 0);
    public static final zi2 DEFAULT_STYLE;

    static {
        z32 style = z32.H;
        qk1 sizing = new qk1((byte) 2);
        h30 scope = ComposablesKt.scopeOf(dm0.l);
        long constraints = a20.b(0, 0, 0, 0, 15);
        DEFAULT_STYLE = new zi2(0, 0, 0, 0, 0, 0, style, sizing, scope, defaultFormat, constraints);
    }

    public static final long computeLineOffset(final zi2 chartConfig, final int count) {
        final int padding = chartConfig.c;
        // total is count times (b + c), minus f, plus d, minus one c. For example, count 3, b 10,
        // c 2, f 0 and d 0 give 3 × 12 − 2 = 34.
        final long total = (long) count * (chartConfig.b + padding) + -chartConfig.f + chartConfig.d - padding;
        int viewport;
        if (chartConfig.e == ch2.Horizontal) {
            // The viewport size comes from the high 32 bits of i() when e is Horizontal and from
            // the low 32 bits otherwise.
            viewport = (int) (chartConfig.i() >> 32);
        }
        else {
            viewport = (int) (chartConfig.i() & 0xFFFFFFFFL);
        }
        final long offset = total - (viewport - bq1.h(0, 0, viewport));
        // A negative result is clamped to 0, so content smaller than the viewport yields offset 0.
        if (offset < 0L) {
            return 0L;
        }
        return offset;
    }
}
