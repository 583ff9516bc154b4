// Stand-in: Compose UI (FocusInvalidationManager) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class FocusInvalidator {
    /** Focus targets whose focus is to be re-read. */
    public final NodeSet pendingTargets = new NodeSet();
    /** Focus event nodes to be sent the focus state. */
    public final NodeSet pendingEventNodes = new NodeSet();
    public final FocusController focusOwner;
    /** True while an invalidation pass is scheduled. */
    public boolean scheduled;

    public FocusInvalidator(FocusController focusOwner) {
        this.focusOwner = focusOwner;
    }
}
