/*
 * Back-gesture callback whose reaction depends on the mode byte fixed at construction: mode 0
 * treats the target as a TrackAction and calls getContent when it is non-null, and any other mode
 * calls handleBack on it as a Callback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final byte mode;
    public final Object target;

    public BackInvokedListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onBackInvoked() {
        byte mode = this.mode;
        Object target = this.target;
        // The target's type must match the mode, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                TrackAction trackAction = (TrackAction) target;
                if (trackAction != null) {
                    trackAction.getContent();
                    break;
                }
                break;
            default:
                ((Callback) target).handleBack();
                break;
        }
    }
}
