// Stand-in: Compose UI (KeyEvent_androidKt: key and type of an android KeyEvent) internal under its renamed name;
// members the first-commit copies call.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventUtils {
    private KeyEventUtils() {
    }

    /** KeyEvent.key: Key(keyCode), the key code in the high 32 bits. */
    public static long toKey(KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }

    /** KeyEvent.type: 2 KeyDown, 1 KeyUp, 0 Unknown. */
    public static int getAction(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
