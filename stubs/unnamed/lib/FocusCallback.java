// Stand-in: Media3 (AudioFocusManager's focus listener: a focus change moves the controller's state) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.media.AudioManager;

public final class FocusCallback implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController controller;

    public FocusCallback(AudioFocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                controller.setFocusState(2);
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                controller.abandonFocus();
                controller.setFocusState(0);
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                controller.setFocusState(3);
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Speech pauses rather than ducks.
                FocusConfig config = controller.config;
                controller.setFocusState(config != null && config.mode == 1 ? 3 : 4);
                return;
        }
    }
}
