// Stand-in: Compose UI (NodeChain) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class NodeChain {
    public ChainNode head;
    public TailChainNode tail;
}
