/*
 * Holds two integer keys fixed at construction, five SparseArrays that start empty, and owner and
 * state fields that start null.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyedCacheBundle {
    public dk0 owner;
    public je2 state;
    public final int measureKey;
    public final int widthKey;
    public final SparseArray measureCache;
    public final SparseArray placeCache;
    public final SparseArray sizeCache;
    public final SparseArray offsetCache;
    public final SparseArray alignCache;
    
    public KeyedCacheBundle(final int measureKey, final int widthKey) {
        this.measureKey = measureKey;
        this.widthKey = widthKey;
        this.measureCache = new SparseArray();
        this.placeCache = new SparseArray();
        this.sizeCache = new SparseArray();
        this.offsetCache = new SparseArray();
        this.alignCache = new SparseArray();
    }
}
