/*
 * Holds one integer status and notifies registered listeners on their own executors when it
 * changes. getInstance creates and caches a single instance under the class lock, and the
 * constructor queues an InitializeTask on the instance's executor. setStatus drops entries whose
 * reference is cleared and ignores a repeat of the current value after the first set. It then
 * posts a StatusNotifyTask per listener outside the lock.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StatusNotifier {
    public static StatusNotifier instance;
    public final Object lock;
    public final Executor executor;
    public final CopyOnWriteArrayList listeners;
    public boolean initialized;
    public int status;

    public StatusNotifier(Context context) {
        super();
        this.executor = CoroutineBuilders.createExecutor();
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        // status starts at 0 with initialized false until the first setStatus.
        this.status = 0;
        this.executor.execute(new InitializeTask(this, context, ((byte)3)));
    }

    /**
     * Later calls ignore context and return the cached instance.
     */
    public static synchronized StatusNotifier getInstance(Context context) {
        StatusNotifier connectionManager = StatusNotifier.instance;
        if(connectionManager == null) {
            connectionManager = new StatusNotifier(context);
            StatusNotifier.instance = connectionManager;
        }

        return connectionManager;
    }

    public final int getStatus() {
        Object lock = this.lock;
        synchronized(lock) {
            return this.status;
        }
    }

    public final void setStatus(int status) {
        CopyOnWriteArrayList listeners = this.listeners;
        Iterator iterator = listeners.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            Object entry = iterator.next();
            if(((StatusListenerEntry)entry).ref.get() == null) {
                // CopyOnWriteArrayList iterators are snapshots, so removing while iterating does
                // not throw.
                listeners.remove(entry);
            }
        }

        Object lock = this.lock;
        synchronized(lock) {
            // The first call always notifies, even with status 0; later calls notify only on a
            // change.
            if (this.initialized && this.status == status) {
                return;
            }
            initialized = true;
            this.status = status;
            // The snapshot is taken under the lock, so listeners added after it do not get this
            // change.
            iterator = this.listeners.iterator();
        }

        while (iterator.hasNext()) {
            StatusListenerEntry holder = (StatusListenerEntry) iterator.next();
            holder.executor.execute(new StatusNotifyTask(holder, (byte) 25));
        }
    }
}
