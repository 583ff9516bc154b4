// Stand-in: Compose UI (ModifierNodeElement) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class StateBinding implements androidx.compose.ui.Modifier.Element {
    /** The node this element makes; copies name it create or createNode. */
    public StateBase create() {
        return createNode();
    }

    public StateBase createNode() {
        return create();
    }

    /** Brings a node up to this element; copies name it update or updateNode. */
    public void update(StateBase node) {
        updateNode(node);
    }

    public void updateNode(StateBase node) {
        if (node instanceof NodeBase) {
            update((NodeBase) node);
        } else {
            update(node);
        }
    }

    /** The same step for NodeBase nodes; copies that take a NodeBase override this one. */
    public void update(NodeBase node) {
        update((StateBase) node);
    }

    /** The same two steps under the names StateHolder gives them. */
    public StateBase createState() {
        return create();
    }

    public void applyState(StateBase node) {
        update(node);
    }
}
