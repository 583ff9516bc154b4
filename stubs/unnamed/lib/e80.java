// Stand-in: a pooled, reusable item internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class e80 {
    /** Drops what the item holds. */
    public void clear() {
    }

    /** Hands the item back to its pool. */
    public abstract void release();
}
