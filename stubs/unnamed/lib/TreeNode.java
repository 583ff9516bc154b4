// Stand-in: Compose UI (LayoutNode; zi1 under the other copies' name) internal under its renamed name; members the
// first-commit copies call. Java, listed for Kotlin (ComposeUtils.requireTreeNode returns it).
package unnamed;

public final class TreeNode extends zi1 {
    public NodeChain nodes;
    public TreeNode parent;
    /** The owner the layout node is attached to (null while detached). */
    public PlatformTextInput owner;
    /** The composition locals at the layout node (compositionLocalMap). */
    public androidx.compose.runtime.CompositionLocalMap localMap;

    /** The parent layout node; null at the root. */
    public TreeNode parentNode() {
        return parent;
    }
}
