// Stand-in: Compose UI (FocusInteropUtils: FocusDirection to android.view.View's focus direction) internal under its
// renamed name; members the first-commit copies call. Java, listed for Kotlin (ComposeView.canMoveFocus calls it).
package unnamed;

import android.view.View;

public final class FocusKeys {
    /** The View focus direction of each FocusDirection value (0 where there is none). */
    public static final int[] DIRECTION_KEYS = {0, View.FOCUS_FORWARD, View.FOCUS_BACKWARD, View.FOCUS_LEFT, View.FOCUS_RIGHT,
            View.FOCUS_UP, View.FOCUS_DOWN};

    private FocusKeys() {
    }

    /** toAndroidFocusDirection: null for Enter, Exit and unknown values. */
    public static Integer keyForDirection(int direction) {
        if (direction < 1 || direction >= DIRECTION_KEYS.length) {
            return null;
        }
        return DIRECTION_KEYS[direction];
    }
}
