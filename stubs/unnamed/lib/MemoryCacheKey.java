package unnamed;

/** Stand-in: Coil MemoryCache.Key under its renamed name; SuccessResult only holds it. */
public interface MemoryCacheKey {
}
