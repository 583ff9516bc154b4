/*
 * Exposes a fixed WrappedState through StateProvider; getState returns the constructor argument.
 */
package unnamed;

public final class StateWrapper implements StateProvider {
    public final WrappedState state;

    public StateWrapper(WrappedState state) {
        this.state = state;
    }

    @Override
    public final WrappedState getState() {
        return this.state;
    }
}
