/*
 * Binding with a shared INSTANCE whose create returns a fresh StateNode each call; update only
 * casts its argument to StateNode, equality is identity, and every instance returns one constant
 * hash.
 */
package unnamed;

final class ModifierNodeElement extends StateBinding {
    public static final ModifierNodeElement INSTANCE = new ModifierNodeElement();

    public ModifierNodeElement() {
        super();
    }

    @Override
    public final StateBase create() {
        return new StateNode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final void update(StateBase staBase) {
        StateNode node = (StateNode) staBase;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }
}
