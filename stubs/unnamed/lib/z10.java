// Stand-in: Compose UI (Constraints' getters, on the stand-in's packing: see Constraints) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class z10 {
    /** hasBoundedWidth. */
    public static boolean d(long constraints) {
        return Constraints.field(constraints, 1) != Constraints.INFINITY;
    }

    /** hasBoundedHeight. */
    public static boolean c(long constraints) {
        return Constraints.field(constraints, 3) != Constraints.INFINITY;
    }

    /** minWidth. */
    public static int j(long constraints) {
        return Constraints.field(constraints, 0);
    }

    /** maxWidth. */
    public static int h(long constraints) {
        int value = Constraints.field(constraints, 1);
        return value == Constraints.INFINITY ? Integer.MAX_VALUE : value;
    }

    /** minHeight. */
    public static int i(long constraints) {
        return Constraints.field(constraints, 2);
    }

    /** maxHeight. */
    public static int g(long constraints) {
        return Constraints.maxHeight(constraints);
    }
}
