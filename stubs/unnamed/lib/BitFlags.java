// Stand-in: Compose UI (Constraints helpers, on the stand-in's packed Constraints) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class BitFlags {
    private static int field(long constraints, int index) {
        return (int) ((constraints >>> (16 * index)) & 0xFFFF);
    }

    /** The constraints grown (or, with negative values, shrunk) by the given amounts. */
    public static long deflate(long constraints, int horizontal, int vertical) {
        return androidx.compose.ui.unit.ConstraintsKt.offset(constraints, horizontal, vertical);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight); Integer.MAX_VALUE is no bound. */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int[] values = {minWidth, maxWidth, minHeight, maxHeight};
        long packed = 0;
        for (int i = 0; i < 4; i++) {
            packed |= ((long) Math.min(Math.max(values[i], 0), 0xFFFF)) << (16 * i);
        }
        return packed;
    }

    public static int constrainWidth(int width, long constraints) {
        return Math.max(field(constraints, 0), Math.min(field(constraints, 1), width));
    }

    public static int constrainHeight(int height, long constraints) {
        return Math.max(field(constraints, 2), Math.min(field(constraints, 3), height));
    }
}
