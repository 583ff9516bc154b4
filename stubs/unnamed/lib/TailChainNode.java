// Stand-in: Compose UI (TailModifierNode, the last node of a chain) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class TailChainNode extends ChainNode {
}
