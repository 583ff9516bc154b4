// Stand-in: Kotlin (the generated hashCode steps) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class StringUtils2 {
    /** (hash + the boolean's hash) times the multiplier. */
    public static int hash(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return hash(hash, multiplier, value);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int hashWith(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** The same steps under the names SuccessResult and VerticalScrollLayoutModifier call. */
    public static int combine(int hash, int multiplier, boolean value) {
        return hash(hash, multiplier, value);
    }

    public static int combineHash(int value, int hash, int multiplier) {
        return hashInt(value, hash, multiplier);
    }

    /** prefix + value + suffix, as StringMargins builds its message. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
