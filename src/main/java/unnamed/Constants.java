package unnamed;

public abstract class Constants {
    /**
     * One shared Config built with 0, reused by every caller.
     */
    public static final Config DEFAULT = new Config(0);

    /** Milliseconds to microseconds; TIME_UNSET and TIME_END_OF_SOURCE pass unchanged. */
    public static long toMicros(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000L;
    }

    /** Whether items holds item (by equals). */
    public static boolean contains(Object[] items, Object item) {
        return ArrayUtils.contains(items, item);
    }
}
