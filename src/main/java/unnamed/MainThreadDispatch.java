/*
 * Holds a Handler and a v80 dispatcher that are fixed at construction, together with a disabled
 * flag that starts false.
 */
package unnamed;

import android.os.Handler;

public final class MainThreadDispatch {
    public boolean disabled;
    public final Handler handler;
    public final v80 dispatcher;
    
    public MainThreadDispatch(final Handler handler, final v80 dispatcher) {
        this.handler = handler;
        this.dispatcher = dispatcher;
    }
}
