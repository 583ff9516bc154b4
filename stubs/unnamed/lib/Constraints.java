package unnamed;

/**
 * Stand-in: Compose Constraints' helpers under their renamed name, on the stand-in's packing
 * (androidx.compose.ui.unit.ConstraintsKt: minWidth, maxWidth, minHeight, maxHeight as four 16-bit
 * fields, 0xFFFF standing for no bound).
 */
public final class Constraints {
    static final int INFINITY = 0xFFFF;

    static int field(long constraints, int index) {
        return (int) ((constraints >>> (16 * index)) & 0xFFFF);
    }

    static long pack(int value, int index) {
        return ((long) Math.min(Math.max(value, 0), INFINITY)) << (16 * index);
    }

    /** Constraints.copy$default: each bit of mask keeps that field (minWidth, maxWidth, minHeight, maxHeight) of constraints. */
    public static long create(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        int[] values = {minWidth, maxWidth, minHeight, maxHeight};
        long packed = 0;
        for (int i = 0; i < 4; i++) {
            packed |= pack((mask & (1 << i)) != 0 ? field(constraints, i) : values[i], i);
        }
        return packed;
    }

    public static int maxHeight(long constraints) {
        int value = field(constraints, 3);
        return value == INFINITY ? Integer.MAX_VALUE : value;
    }
}
