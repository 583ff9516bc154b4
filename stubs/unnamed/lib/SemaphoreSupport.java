// Stand-in: kotlinx.coroutines (SemaphoreKt) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class SemaphoreSupport {
    /** SEGMENT_SIZE. */
    public static final int segmentCapacity = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
}
