/*
 * A NetworkClient that passes all constructor arguments through unchanged and exposes the
 * inherited field o as its Scope.
 */
package unnamed;

public final class ScopedCoroutineScope extends NetworkClient {
    @Override
    public final Scope getScope() {
        return super.o;
    }

    public ScopedCoroutineScope(Scope source, ViewConfiguration configuration, int capacity, kp overflow) {
        super(source, configuration, capacity, overflow);
    }
}
