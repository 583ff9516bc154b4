// Stand-in: Compose UI (FocusOwnerImpl, as FocusInvalidationManager holds it) internal under its renamed name;
// members the first-commit copies call. FocusOwnerImpl is the same owner under the name the root modifier uses.
package unnamed;

public class FocusController {
    public FocusTarget rootTarget;
    FocusTarget active;

    /** activeFocusTargetNode: the focused target, or null. */
    public FocusTarget activeTarget() {
        return active;
    }

    /** Nothing is focused any more (the owner's focus state is invalidated). */
    public void resetFocus() {
        if (active != null) {
            active.state = FocusStatus.Inactive;
            active = null;
        }
    }
}
