package unnamed;

/** Stand-in: Compose LazyLayoutPrefetchState under its renamed name; the copies only hold it. */
public interface PrefetchState {
}
