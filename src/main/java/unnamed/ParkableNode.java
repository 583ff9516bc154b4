/*
 * Tracks a timed node through a three-value state guarded by one lock that every instance shares.
 * enqueue moves an idle node to pending and passes it to CollectionsUtil.scheduleTimeout; cancel
 * puts it back to idle and reports whether it had already fired.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ParkableNode extends BaseNode {
    public static ParkableNode current;
    public static final ObjectPool recycler;

    static {
        ObjectPool pool = new ObjectPool((byte) 6, false);
        pool.items = new ParkableNode[8];
        recycler = pool;
    }

    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition ready = lock.newCondition();
    /**
     * The 60000L literal makes the product a long: 6e10 would overflow int.
     */
    public static final long timeoutNanos = 60000L * 1000000;
    public static final char timeoutMillis = 0xea60;

    public int heapIndex = -1;
    public long deadline;
    public byte state; // 0=idle, 1=pending, 2=fired

    public void reset() {
    }

    public final void enqueue() {
        // A node with zero timeout and no deadline is never scheduled; calling enqueue a second
        // time without a cancel throws.
        if (this.timeout == 0 && !this.deadlineSet) return;
        lock.lock();
        try {
            if (state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            state = 1;
            CollectionsUtil.scheduleTimeout(this);
        } finally {
            lock.unlock();
        }
    }

    public final boolean cancel() {
        lock.lock();
        try {
            byte prev = state;
            state = 0;
            // A node that is still pending is taken out of recycler and reported as not fired.
            if (prev == 1) {
                recycler.remove(this);
                return false;
            }
            return prev == 2;
        } finally {
            lock.unlock();
        }
    }
}
