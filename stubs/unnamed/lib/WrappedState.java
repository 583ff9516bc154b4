package unnamed;

/** Stand-in: the state a StateProvider hands out, under its renamed name; the copies only pass it on. */
public interface WrappedState {
}
