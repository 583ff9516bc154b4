// Stand-in: Media3 (the loudness-codec listener) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.media.LoudnessCodecController;

public interface LoudnessUpdateListener extends LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
