// Stand-in: Compose UI (PointerId) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class bq1 {
    public static boolean l(long a, long b) {
        return a == b;
    }

    public static String C(long id) {
        return "PointerId(value=" + id + ')';
    }
}
