// Stand-in: kotlinx.coroutines (SemaphoreSegment) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class PermitSegment {
    public final long id;
    public final PermitSegment prev;
    public final int pointers;

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
