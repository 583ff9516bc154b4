// Stand-in: Compose UI (FocusTargetNode) internal under its renamed name; members the first-commit copies call.
// Javac only: Kotlin's unnamed.FocusTarget is the typealias of FocusRequester (K_Names.kt), so this file is not
// listed for Kotlin and no Kotlin signature names it.
package unnamed;

public class FocusTarget extends ChainNode {
    /** The focus owner that tracks the active target. */
    public FocusController owner;
    public FocusStatus state = FocusStatus.Inactive;

    public FocusStatus focusState() {
        return state;
    }

    /** Re-reads the target's focus: a target that is no longer the owner's active one is not Active. */
    public void invalidateFocus() {
        if (state == FocusStatus.Active && owner.activeTarget() != this) {
            state = FocusStatus.Inactive;
        }
    }

    /** The target takes focus from the owner's active target; false when it is not attached. */
    public static boolean performRequestFocus(FocusTarget target) {
        if (!target.isAttached) {
            return false;
        }
        FocusController owner = target.owner;
        FocusTarget previous = owner.activeTarget();
        if (previous != null && previous != target) {
            previous.state = FocusStatus.Inactive;
        }
        target.state = FocusStatus.Active;
        owner.active = target;
        return true;
    }
}
