/*
 * Each helper throws an unchecked exception with the given message and never returns. The
 * Void-typed variants let a call sit where an expression is expected.
 */
package unnamed;

public abstract class Preconditions2 {
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
    public static final Void illegalArgumentNothing(String message) {
        throw new IllegalArgumentException(message);
    }
    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }
    public static final Void illegalStateNothing(String message) {
        throw new IllegalStateException(message);
    }
    public static final void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
