// Stand-in: Media3 (ListenerSet.Event) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface EventConsumer {
    /** Runs the event on one listener; copies name it apply or accept. */
    default void apply(Object listener) {
        accept(listener);
    }

    default void accept(Object listener) {
        apply(listener);
    }
}
