package unnamed;

/** Stand-in: Compose TraversablePrefetchStateNode under its renamed name; it holds the prefetch state. */
public final class vy3 extends StateBase {
    public PrefetchState prefetchState;
}
