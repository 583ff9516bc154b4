// Stand-in: Compose UI (PointerId) and Kotlin stdlib (Int.coerceIn) internals under their renamed names; members the first-commit copies call.
package unnamed;

public final class bq1 {
    public static boolean l(long a, long b) {
        return a == b;
    }

    public static String C(long id) {
        return "PointerId(value=" + id + ')';
    }

    /** coerceIn(value, minimumValue, maximumValue). */
    public static int h(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
    }
}
