// Stand-in: Media3 (AudioFocusRequestCompat: the platform request it builds) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public class FocusRequest {
    public final int type;
    public final AudioFocusRequest androidRequest;

    public FocusRequest(int type, AudioManager.OnAudioFocusChangeListener listener, Handler handler, FocusConfig config,
                        boolean pauseOnDuck, boolean acceptsDelayedFocusGain) {
        this.type = type;
        // Built on every API level with only the content type set, unlike Media3, which builds it
        // from API 26 with full audio attributes.
        this.androidRequest = new AudioFocusRequest.Builder(type)
                .setAudioAttributes(new AudioAttributes.Builder().setContentType(config.mode).build())
                .setWillPauseWhenDucked(pauseOnDuck)
                .setAcceptsDelayedFocusGain(acceptsDelayedFocusGain)
                .setOnAudioFocusChangeListener(listener, handler)
                .build();
    }
}
