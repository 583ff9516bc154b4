// Stand-in: Kotlin (a data class hashCode step) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class HashUtils {
    /** (acc + the value's hash) * factor. */
    public static int combine(int acc, int factor, Object value) {
        return (acc + value.hashCode()) * factor;
    }
}
