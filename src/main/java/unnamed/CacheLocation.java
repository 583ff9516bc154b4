/*
 * Declares four constants, whose ordinals follow the order MEMORY_CACHE, MEMORY, DISK, NETWORK.
 */
package unnamed;

public enum CacheLocation {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
    ;
}
