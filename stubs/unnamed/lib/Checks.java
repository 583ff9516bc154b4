// Stand-in: Media3 (Assertions) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
