// Stand-in: Compose UI (Modifier.Node; StateBase under the other copies' name) internal under its renamed name;
// members the first-commit copies call. Java, listed for Kotlin (ComposeUtils.requireTreeNode reads treeNode).
package unnamed;

public class ChainNode extends StateBase {
    /** DelegatableNode.node: the node itself. */
    public final ChainNode node = this;
    public boolean isAttached;
    /** The node before this one in its layout node's chain (toward the head). */
    public ChainNode parent;
    public int kindSet;
    /** aggregateChildKindSet: the kinds of this node and every node after it in the chain. */
    public int childKindSet;
    /** The layout node whose chain holds this node. */
    public TreeNode treeNode;
}
