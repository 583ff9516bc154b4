/*
 * Requests and releases Android audio focus for one owner and records the outcome in a one-byte
 * state. requestFocus builds a FocusRequest from the current config the first time it acquires,
 * asks the AudioManager for focus and maps the reply to a state through setFocusState.
 * setFocusState works out a volume from the state and posts event 34 to the listener's dispatcher
 * only when that volume changes. abandonFocus releases focus only when a request exists and the
 * state is neither 0 nor 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import java.util.Objects;

public final class AudioFocusController {
    public FocusListener listener;
    public float duckVolume = 1f;
    public final Handler handler;
    public final LazyValue audioManager;
    /**
     * 0 at start and after a release, 1 after a refused request, 2 when granted, 3 while delayed;
     * 4 is the only state that lowers the volume.
     */
    public byte focusState;
    public int requestedType;
    public FocusConfig config;
    public FocusRequest request;

    public AudioFocusController(Context context, Looper looper,
                               FocusListener listener) {
        this.audioManager = ResultUtils.lazy(new ManagerSupplier(context, (byte) 0));
        this.listener = listener;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    /**
     * When acquire is false nothing is requested, and the current state is only reported as -1
     * (refused), 0 (delayed) or 1. A focusChange of 1, or any requestedType other than 1, releases
     * focus, resets the state to 0 and returns 1.
     */
    public final int requestFocus(int focusChange, boolean acquire) {
        if (focusChange == 1 || requestedType != 1) {
            abandonFocus();
            setFocusState(0);
            return 1;
        }
        byte state = focusState;
        if (acquire) {
            if (state == 2) return 1;
        } else {
            if (state == 1) return -1;
            if (state == 3) return 0;
            return 1;
        }
        if (request == null) {
            final int type = this.requestedType;
            FocusRequestBuilder builder;
            if (request == null) {
                builder = new FocusRequestBuilder();
                FocusConfig defaults = FocusConfig.DEFAULT;
                builder.type = type;
            } else {
                builder = new FocusRequestBuilder();
                builder.type = request.type;
            }
            FocusConfig cfg = this.config;
            boolean duck = cfg != null && cfg.mode == 1;
            // config must be set before the first acquiring call, because a null config throws
            // here before any request is built.
            Objects.requireNonNull(cfg);
            FocusCallback callback = new FocusCallback(this);
            this.request = new FocusRequest(builder.type, callback, handler, cfg, duck, true);
        }
        AudioManager manager = (AudioManager) audioManager.get();
        AudioFocusRequest androidRequest = request.androidRequest;
        Objects.requireNonNull(androidRequest);
        final int result = manager.requestAudioFocus(androidRequest);
        // AudioManager returns 1 for granted (state 2) and 2 for delayed, which waits for the
        // callback (state 3); anything else sets state 1.
        if (result == 1) {
            setFocusState(2);
            return 1;
        } else if (result == 2) {
            setFocusState(3);
            return 0;
        } else {
            setFocusState(1);
            return -1;
        }
    }

    public final void setFocusState(int state) {
        if (focusState == state) return;
        focusState = (byte) state;
        // Example: moving from state 2 to 4 changes the volume from 1.0 to 0.2 and notifies the
        // listener; moving from 2 to 3 keeps 1.0, so nothing is posted.
        float volume = (state == 4) ? 0.2f : 1.0f;
        if (duckVolume == volume) return;
        duckVolume = volume;
        FocusListener l = listener;
        if (l != null) {
            l.dispatcher.post(34);
        }
    }

    public final void abandonFocus() {
        byte state = focusState;
        if (state != 1 && state != 0) {
            FocusRequest req = request;
            if (req != null) {
                AudioManager manager = (AudioManager) audioManager.get();
                AudioFocusRequest androidRequest = req.androidRequest;
                Objects.requireNonNull(androidRequest);
                manager.abandonAudioFocusRequest(androidRequest);
            }
        }
    }
}
