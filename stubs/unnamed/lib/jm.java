// Stand-in: the pool of reusable items internal under its renamed name; members the first-commit copies call.
package unnamed;

public class jm {
    public final java.util.ArrayDeque<e80> free = new java.util.ArrayDeque<>();

    /** Takes an item back: cleared, it waits for reuse. */
    public void n(e80 item) {
        item.clear();
        free.offer(item);
    }
}
