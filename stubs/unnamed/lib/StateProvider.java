package unnamed;

/** Stand-in: a state holder interface of the Compose copies under its renamed name. */
public interface StateProvider {
    WrappedState getState();
}
