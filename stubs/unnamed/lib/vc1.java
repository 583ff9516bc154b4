// Stand-in: Compose (InlineClassHelper's precondition failure) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class vc1 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
