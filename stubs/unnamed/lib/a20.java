// Stand-in: Compose UI (Constraints(...) with its defaults: mask bits take 0 and no bound) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class a20 {
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return BitFlags.a((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}
