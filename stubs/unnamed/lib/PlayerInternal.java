// Stand-in: Media3 (ExoPlayerImplInternal) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PlayerInternal {
    public boolean released;
    /** The playback thread's looper. */
    public final Looper playbackThread;
    public final Handler handler;

    public PlayerInternal(Looper playbackThread, Handler handler) {
        this.playbackThread = playbackThread;
        this.handler = handler;
    }
}
