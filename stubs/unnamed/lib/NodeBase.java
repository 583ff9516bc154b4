// Stand-in: Compose UI (Modifier.Node, under the name some copies give it) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class NodeBase extends StateBase {
}
