/*
 * Holds a bitmap for a jm pool. clear drops the bitmap reference before the superclass clear runs,
 * and release passes this object to pool.n.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends e80
{
    public Bitmap bitmap;
    public final jm pool;
    
    public PooledBitmap(final jm pool) {
        this.pool = pool;
    }
    
    @Override
    public final void clear() {
        this.bitmap = null;
        super.clear();
    }
    
    @Override
    public final void release() {
        this.pool.n(this);
    }
}
