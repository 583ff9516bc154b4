// Stand-in: Media3 session internal (a controller task: applied to the local controller's state, dispatched to a remote controller) under its renamed name; members the first-commit copies call.
package unnamed;

import android.os.RemoteException;

public interface LifecycleObserver2 {
    /** Applies the task to the local controller's state. */
    void applyState(ComposerState composer);

    /** Sends the task to a remote controller for one player. */
    void dispatch(RemoteCallbackBinder dispatcher, int playerId) throws RemoteException;
}
