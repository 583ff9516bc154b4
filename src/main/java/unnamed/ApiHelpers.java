/*
 * Static wrappers around newer Android platform calls: creating a loudness codec controller whose
 * listener callbacks run on InlineExecutor.INSTANCE, querying a picture-in-picture UI state, and
 * turning off bounds-for-width on a StaticLayout builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.media.LoudnessCodecController;
import android.text.StaticLayout;

public abstract class ApiHelpers {

    public static LoudnessCodecController createLoudnessController(int i, LoudnessUpdateListener listener) {
        return LoudnessCodecController.create(i, InlineExecutor.INSTANCE, listener);
    }

    public static void checkPipTransition(PictureInPictureUiState pictureInPictureUiState) {
        pictureInPictureUiState.isTransitioningToPip();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
