// Stand-in: Compose UI (AndroidComposeView's navigation sound) internal under its renamed name; members the
// first-commit copies call. Java, listed for Kotlin (ComposeView makes one).
package unnamed;

import android.view.SoundEffectConstants;
import android.view.View;

public final class PlaySoundEffect {
    private final View view;

    public PlaySoundEffect(View view) {
        this.view = view;
    }

    /** Plays the navigation sound of the direction; directions with no View counterpart play none. */
    public void playSoundEffect(FocusDirection direction, boolean repeated) {
        Integer androidDirection = FocusKeys.keyForDirection(direction.value);
        if (androidDirection != null) {
            view.playSoundEffect(SoundEffectConstants.getConstantForFocusDirection(androidDirection, repeated));
        }
    }
}
