/*
 * PlayerCallback that also accepts key-up and key-down events, each answering with a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends PlayerCallback {

    boolean handleKeyUp(KeyEvent event);

    boolean handleKeyDown(KeyEvent event);

}
