// Stand-in: Media3 (PlaybackInfo) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class PlaybackState {
    public boolean loading;
    public boolean playWhenReady;
    public int playbackStatus;
    public int changeReason;
    public int suppressionReason;
    public SpeedChange parameters;
    public androidx.media3.common.PlaybackException error;
    public SelectorResult selectorResult;

    /** Ready, told to play and not suppressed. */
    public boolean isPlaying() {
        return playbackStatus == 3 && playWhenReady && suppressionReason == 0;
    }

    /** TrackSelectorResult: the selection's info. */
    public static final class SelectorResult {
        public Object info;
    }
}
