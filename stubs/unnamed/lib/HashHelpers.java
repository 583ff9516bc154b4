package unnamed;

/** Stand-in: Kotlin's generated hashCode step under its renamed name. */
public final class HashHelpers {
    /** (hash + the boolean's hash) times the multiplier. */
    public static int combine(int hash, int multiplier, boolean value) {
        return StringUtils2.hash(hash, multiplier, value);
    }
}
