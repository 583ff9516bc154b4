package unnamed;

/**
 * Stand-in: the call R8 left where ViewCompat's unhandled-key dispatch told a listener of the key;
 * no such listener exists in the app, so reaching it is an error.
 */
public final class TagReleaser {
    public static void release() {
        throw new IllegalStateException("no unhandled key event listener");
    }
}
