package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;

/**
 * Collects playback statistics for one PlayerEngine. Times come from elapsedRealtime, so
 * wall-clock changes do not affect them.
 */
public final class PlaybackTracker {
    public final PlayerEngine source;
    public final Handler handler;
    public final ChartTheme scope;
    public long startTimeMs;
    public boolean isStarted;
    public long firstFrameMs;
    public boolean isPaused;
    public long pauseStartMs;
    public int seekCount;
    public boolean isSeeking;
    public boolean isBuffering;
    public long bufferStartMs;
    public long totalBufferMs;
    public int errorCount;
    public Double lastSample;
    public float playbackSpeed;
    public long bandwidth;
    public int bitrateChanges;
    public int droppedFrames;
    public long lastPositionMs;
    public long bufferedMs;
    public final HashMap sessionMap;
    public final HashMap eventMap;
    public long videoStartMs;
    public long loadStartMs;
    public long loadEndMs;
    public long stallStartMs;
    public long adStartMs;
    public final DispatchRunnable timerTask;
    public final PlaybackListener listener;

    public PlaybackTracker(PlayerEngine playerEngine) {
        this.source = playerEngine;
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so posted work runs on the main thread.
        this.handler = new Handler(mainLooper);
        this.scope = Placeholder.scopeWithJob(ContextUtils.withDispatcher(MainContexts.getMain(), IoDispatchers.io));
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.playbackSpeed = 1.0f;
        this.sessionMap = new HashMap();
        this.eventMap = new HashMap();
        // -1 means the timestamp has not been recorded yet.
        this.videoStartMs = -1L;
        this.loadStartMs = -1L;
        this.loadEndMs = -1L;
        this.stallStartMs = -1L;
        this.timerTask = new DispatchRunnable(this, (byte) 3);
        this.listener = new PlaybackListener(this);
    }

    /**
     * Returns the last path segment of the media source URI, or else of the request metadata URI,
     * or null when neither is available.
     */
    public static String getMediaFileName(PlayerState playerState) {
        if (playerState != null) {
            PlaybackSource mediaSource = playerState.mediaSource;
            if (mediaSource != null) {
                Uri uri = mediaSource.uri;
                if (uri != null) {
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment != null) {
                        return lastPathSegment;
                    }
                }
            }
        }
        if (playerState != null) {
            PlaybackRequest requestMetadata = playerState.requestMetadata;
            if (requestMetadata != null) {
                Uri uri = requestMetadata.uri;
                if (uri != null) {
                    // Can still return null when that URI has no path segments.
                    return uri.getLastPathSegment();
                }
            }
        }
        return null;
    }

    public final void setPlaybackSpeed(float speed) {
        // Exact float comparison: an unchanged speed dispatches nothing.
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        source.dispatch(new SpeedChange(speed, 1.0f));
    }
}
