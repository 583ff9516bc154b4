package unnamed;

/** Stand-in: the transition a ViewTransitionHandler makes, under its renamed name; the copies only return it. */
public interface ViewTransition {
}
