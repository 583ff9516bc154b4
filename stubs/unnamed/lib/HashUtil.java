package unnamed;

/** Stand-in: the hash-combining helper of the Compose copies under its renamed name. */
public final class HashUtil {
    /** (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
