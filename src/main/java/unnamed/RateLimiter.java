package unnamed;

import java.util.HashMap;

/** DiagReporter's per-key send times, per-key dropped counts and total count; guarded by itself. */
public final class RateLimiter {
    public final Object lastSent = new HashMap<String, Long>();
    public final Object dropped = new HashMap<String, Integer>();
    public int count;

    public RateLimiter(byte kind) {
    }
}
