/*
 * Callback contract pairing an event hook with a custom two-value equality test.
 */
package unnamed;

public interface EqualityChecker {
    void onEvent(ObservedEvent event);

    boolean areEqual(Object a, Object b);
}
