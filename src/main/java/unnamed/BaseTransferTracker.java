/*
 * Tracks transfers and reports their byte counts and timing to registered e90 listeners. Listeners
 * join through l, which skips duplicates and raises count. A transfer must run in this order:
 * beginTransfer, then any number of addBytesTransferred calls, then endTransfer. Both of the later
 * calls read dataSpec, which only beginTransfer sets and endTransfer clears. Each listener is
 * updated under its own lock, and only when isNetwork is true and bit 8 of dataSpec.h is clear.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferTracker implements i60 {
    public int count;
    public o60 dataSpec;
    public final boolean isNetwork;
    /**
     * Starts with capacity 1. count rises with each add, so the loops can walk indices below
     * count.
     */
    public final ArrayList listeners = new ArrayList<>(1);

    public BaseTransferTracker(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override // unnamed.i60
    public final void l(e90 listener) {
        // Throws on a null listener before anything is stored.
        listener.getClass();
        ArrayList arrayList = this.listeners;
        if (arrayList.contains(listener)) {
            return;
        }
        arrayList.add(listener);
        this.count++;
    }

    /**
     * Adds i to each qualifying listener's field i, which endTransfer later folds into the totals.
     */
    public final void addBytesTransferred(int i) {
        o60 dataSpec = this.dataSpec;
        String str = k24.a;
        for (int i2 = 0; i2 < this.count; i2++) {
            e90 listener = (e90) this.listeners.get(i2);
            boolean z = this.isNetwork;
            synchronized (listener) {
                e13 ignored = e90.p;
                if (z && (dataSpec.h & 8) != 8) {
                    listener.i += (long) i;
                }
            }
        }
    }

    public final void endTransfer() {
        o60 dataSpec = this.dataSpec;
        String str = k24.a;
        for (int i = 0; i < this.count; i++) {
            e90 listener = (e90) this.listeners.get(i);
            boolean z = this.isNetwork;
            synchronized (listener) {
                e13 ignored = e90.p;
                if (z && (dataSpec.h & 8) != 8) {
                    ar1.p(listener.g > 0);
                    listener.d.getClass();
                    long now = SystemClock.elapsedRealtime();
                    // Measures time since listener.h, which beginTransfer set when g was 0 and
                    // which the last sampling end reset. For example, h = 1000 and now = 1250 give
                    // 250.
                    int elapsedMs = (int) (now - listener.h);
                    listener.j += (long) elapsedMs;
                    long bytes = listener.i;
                    listener.k += bytes;
                    // With zero elapsed ms, both the sample and the reset are skipped, so i
                    // carries over into the next end.
                    if (elapsedMs > 0) {
                        // The second argument is bits per second. For example, 1000 bytes over 250
                        // ms gives 1000 * 8000 / 250 = 32000.
                        listener.f.a((int) Math.sqrt(bytes), (bytes * 8000.0f) / elapsedMs);
                        // l is refreshed only once the totals reach 2000 ms or 524288 bytes.
                        if (listener.j >= 2000L || listener.k >= 524288L) {
                            listener.l = (long) listener.f.i();
                        }
                        listener.b(elapsedMs, listener.i, listener.l);
                        listener.h = now;
                        listener.i = 0L;
                    }
                    listener.g--;
                }
            }
        }
        this.dataSpec = null;
    }

    public final void reviewListeners() {
        for (int i = 0; i < this.count; i++) {
            ((e90) this.listeners.get(i)).getClass();
        }
    }

    public final void beginTransfer(o60 dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.count; i++) {
            e90 listener = (e90) this.listeners.get(i);
            boolean z = this.isNetwork;
            synchronized (listener) {
                e13 ignored = e90.p;
                if (z && (dataSpec.h & 8) != 8) {
                    if (listener.g == 0) {
                        listener.d.getClass();
                        listener.h = SystemClock.elapsedRealtime();
                    }
                    listener.g++;
                }
            }
        }
    }
}
