// Stand-in: Compose UI (Offset, two floats packed in a long) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class ce2 {
    public static boolean b(long a, long b) {
        return a == b;
    }

    public static String g(long packed) {
        return "Offset(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ')';
    }
}
