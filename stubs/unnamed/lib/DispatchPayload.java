package unnamed;

/** Stand-in: the pair of values that DispatchRunnable2 hands to its target's start and stop events, under its renamed name. */
public final class DispatchPayload {
    public final Object first;
    public final Object second;

    public DispatchPayload(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
