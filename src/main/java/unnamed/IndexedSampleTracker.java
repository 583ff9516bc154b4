/*
 * Keeps an item index and a pixel offset in two mk2 holders, along with a kl1 range that follows
 * the index. kind chooses the range's two parameters at construction and the wording of the error
 * in update. hadLayout and lastKey are not read or written here.
 */
package unnamed;

public final class IndexedSampleTracker {
    public boolean hadLayout;
    public Object lastKey;
    public final byte kind;
    public final mk2 indexState;
    public final mk2 offsetState;
    public final kl1 nearestRange;
    
    public IndexedSampleTracker(final int index, final int offset, final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.indexState = new mk2(index);
                this.offsetState = new mk2(offset);
                // Kind 1 builds the range with 30 and 100; every other kind builds it with 90 and
                // 200.
                this.nearestRange = new kl1(index, 30, 100);
                return;
            }
            default: {
                this.indexState = new mk2(index);
                this.offsetState = new mk2(offset);
                this.nearestRange = new kl1(index, 90, 200);
                return;
            }
        }
    }
    
    public final void update(final int index, final int offset) {
        switch (this.kind) {
            case 0: {
                // The int is compared as a float, so any negative index sends a message to vc1.a;
                // if that call returns, the writes below still happen.
                if (!(index >= 0.0f)) {
                    vc1.a("Index should be non-negative");
                }
                // Index, range and offset are updated in that order, so the range always follows
                // the index just stored.
                this.indexState.i(index);
                this.nearestRange.a(index);
                this.offsetState.i(offset);
                return;
            }
            default: {
                if (!(index >= 0.0f)) {
                    // Unlike kind 0, this message includes the value, for example "Index should be
                    // non-negative (-1)".
                    vc1.a("Index should be non-negative (" + index + ")");
                }
                this.indexState.i(index);
                this.nearestRange.a(index);
                this.offsetState.i(offset);
                return;
            }
        }
    }
}
