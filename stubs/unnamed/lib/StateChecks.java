// Stand-in: Media3 (Assertions) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Compose's throwIllegalStateException(message), sc1.b under the name ViewCaptureFunction calls. */
    public static void fail(String message) {
        sc1.b(message);
    }
}
