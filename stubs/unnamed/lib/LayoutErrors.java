// Stand-in: Compose UI (InlineClassHelper) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class LayoutErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
