// Stand-in: Compose (InlineClassHelper) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class ms2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
