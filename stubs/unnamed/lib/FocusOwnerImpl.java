// Stand-in: Compose UI (FocusOwnerImpl) internal under its renamed name; members the first-commit copies call.
// Java, listed for Kotlin (ComposeView makes one). The host has no geometry (see FocusManager): a move can only
// bring focus into the hierarchy, at its root target.
package unnamed;

public final class FocusOwnerImpl extends FocusController implements FocusOwner {
    public FocusTarget getActiveFocusTarget() {
        return activeTarget();
    }

    /**
     * Finds the target focus moves to in the direction and hands it to onFound, whose answer is the result; false
     * when there is none. With a target already focused no other one lies in any direction here.
     */
    public Boolean moveFocus(int direction, RectVec previouslyFocusedRect, DispatchCallback onFound) {
        FocusTarget found = activeTarget() == null ? rootTarget : null;
        if (found == null || !found.isAttached) {
            return false;
        }
        return (Boolean) onFound.invoke(found);
    }

    /** FocusManager.moveFocus: the found target takes focus. */
    @Override
    public boolean moveFocus(int direction) {
        return Boolean.TRUE.equals(moveFocus(direction, null, new DispatchCallback(new FocusDirection(direction), (byte) 4)));
    }

    /** The Compose search after the platform found nothing: moves focus as moveFocus does. */
    public boolean focusSearch(int direction) {
        return moveFocus(direction);
    }
}
