/*
 * Attaches a PrefetchState to a vy3 node. createNode makes a new node holding the state, and
 * updateNode swaps the reference on an existing node. equals compares only that state, so an
 * update follows whenever a different state arrives.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends StateBinding {

    public final PrefetchState prefetchState;

    public TraversablePrefetchStateModifierElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final StateBase createNode() {
        vy3 traversablePrefetchStateNode = new vy3();
        traversablePrefetchStateNode.prefetchState = this.prefetchState;
        return traversablePrefetchStateNode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        if (!ComposeUtils.safeEquals(this.prefetchState, ((TraversablePrefetchStateModifierElement) o).prefetchState)) {
            return false;
        }
        return true;
    }

    @Override
    public final void updateNode(StateBase s) {
        vy3 traversablePrefetchStateNode = (vy3) s;
        traversablePrefetchStateNode.prefetchState = this.prefetchState;
    }

    @Override
    public final int hashCode() {
      // Dereferences prefetchState, so it must be non-null here, although equals compares it
      // null-safely.
      return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }
}
