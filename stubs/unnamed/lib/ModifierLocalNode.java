// Stand-in: Compose UI (TraversableNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ModifierLocalNode {
    /** traverseKey: the key nodes of one kind are found by. */
    Object getKey();
}
