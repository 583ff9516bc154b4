package unnamed;

/** Stand-in: Coil Image under its renamed name; SuccessResult only holds it. */
public interface Dispatcher {
}
