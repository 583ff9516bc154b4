// Stand-in: Compose UI (LayoutNode) internal under its renamed name; members the first-commit copies call.
// Java, listed for Kotlin (ComposeUtils.requireTreeNode returns it).
package unnamed;

public final class TreeNode {
    public NodeChain nodes;
    public TreeNode parent;

    /** The parent layout node; null at the root. */
    public TreeNode parentNode() {
        return parent;
    }
}
