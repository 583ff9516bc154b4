// Stand-in: Media3 session internal (IMediaController, the remote controller's binder) under its renamed name; members the first-commit copies call.
package unnamed;

import android.os.RemoteException;

public interface RemoteCallbackBinder {
    /** The session's available commands changed for one player. */
    void onStateChanged(int playerId, StateValue value) throws RemoteException;
}
