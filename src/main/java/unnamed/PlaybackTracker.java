/*
 * Gathers playback and live-sync bookkeeping for one player engine: timing marks, counters, freeze
 * detection and speed. The constructor sets up a main-looper handler, a coroutine scope from the
 * main and IO dispatchers, a kind-3 timer task and, last, the nested listener, whose constructor
 * copies the engine into player. The listener's callbacks write the shared fields: item
 * transitions reset per-item state, the first frame sets rendering and frameAge, and state changes
 * open or close a freeze. setSpeed records the speed and defers to setPlaybackSpeed, which
 * dispatches a change only when the value differs.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;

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

    /**
     * Starts at speed 1.0 with the video, load and stall marks at -1 rather than 0, and takes
     * startTimeMs from the elapsed-realtime clock at construction.
     */
    public PlaybackTracker(PlayerEngine playerEngine) {
        this.source = playerEngine;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.scope = Placeholder.scopeWithJob(ContextUtils.withDispatcher(MainContexts.getMain(), IoDispatchers.io));
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.playbackSpeed = 1.0f;
        this.sessionMap = new HashMap();
        this.eventMap = new HashMap();
        this.videoStartMs = -1L;
        this.loadStartMs = -1L;
        this.loadEndMs = -1L;
        this.stallStartMs = -1L;
        this.timerTask = new DispatchRunnable(this, (byte) 3);
        this.listener = new PlaybackListener(this);
    }

    /**
     * Prefers the last path segment of the media source URI, so a URI ending in /live/123.ts gives
     * 123.ts; only when that is unavailable does it try the request metadata URI, whose segment
     * may itself be null, and it returns null when neither URI exists.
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
                    return uri.getLastPathSegment();
                }
            }
        }
        return null;
    }

    public final void setPlaybackSpeed(float speed) {
        // Exact float comparison: setting the current speed again returns without dispatching, so
        // a SpeedChange goes out only on a real change.
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        source.dispatch(new SpeedChange(speed, 1.0f));
    }

    // Live-sync state (DispatchRunnable kind 3 ticks on it every second) and the QoE counters it feeds.
    public PlayerEngine player;
    public long lastLag = -1L;
    public long lastTarget = -1L;
    public long lastOwnTarget = -1L;
    public boolean rendering;
    public long maxFetchGap;
    public long lastStreamPosition;
    public long streamPositionChangedAt;
    public long freezeStart;
    public boolean freezeTracking;
    public long freezeSeenAt;
    public long maxStallGap;
    public final java.util.Map lastRefreshByChannel = new HashMap();
    public boolean refreshPending;
    public long lastStartTime = SystemClock.elapsedRealtime();
    public long startedAt = SystemClock.elapsedRealtime();
    public int reconnectAttempts;
    public int reconnectCount;
    public long lastReconnectAt;
    public long behindSince;
    public final java.util.Map lastJumpByChannel = new HashMap();
    public int jumpCount;
    public int stuckCount;
    public Number frameAge;
    public float currentSpeed = 1.0f;

    /**
     * currentSpeed is written on every call, even when setPlaybackSpeed then skips the dispatch
     * because playbackSpeed already matches.
     */
    public final void setSpeed(float speed) {
        this.currentSpeed = speed;
        setPlaybackSpeed(speed);
    }

    /** The live-sync key of a source: host and stream id ("host.123"), or null without a URI. */
    public static String channelKey(MediaSource source) {
        Uri uri = source != null ? source.uri : null;
        String segment = uri != null ? uri.getLastPathSegment() : null;
        if (segment == null) {
            return null;
        }
        // The key cuts the segment at its first dot: host h with segment 123.m3u8 gives h.123, and
        // a segment without a dot, such as abc, gives h.abc.
        int dot = segment.indexOf('.');
        return uri.getHost() + "." + (dot >= 0 ? segment.substring(0, dot) : segment);
    }

    /** The tracker's player listener: starts, first frames, freezes (buffering while playing) and their end. */
    public static final class PlaybackListener implements PlayerListener {
        public final PlaybackTracker tracker;

        public PlaybackListener(PlaybackTracker tracker) {
            this.tracker = tracker;
            // Built last in the tracker's constructor, when its source is set.
            tracker.player = tracker.source;
        }

        /**
         * Resets per-item state whatever the reason: both start marks move to now, rendering, the
         * pending refresh and freeze tracking clear, and reconnect attempts go back to 0.
         */
        @Override
        public void onMediaItemTransition(PlayerState item, int reason) {
            long now = SystemClock.elapsedRealtime();
            tracker.lastStartTime = now;
            tracker.startedAt = now;
            tracker.rendering = false;
            tracker.refreshPending = false;
            tracker.freezeStart = 0L;
            tracker.freezeTracking = false;
            tracker.reconnectAttempts = 0;
        }

        @Override
        public void onRenderedFirstFrame() {
            tracker.rendering = true;
            // frameAge is the seconds since the last item start, so a first frame 2500 ms after
            // the transition gives 2.5.
            tracker.frameAge = (SystemClock.elapsedRealtime() - tracker.lastStartTime) / 1000.0;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            long now = SystemClock.elapsedRealtime();
            // A freeze counts only after a frame has been rendered and while play is wanted;
            // freezeStart is set once per freeze, so repeated buffering reports raise stuckCount
            // once until state 3 or a new item clears it.
            if (state == 2 && tracker.rendering && tracker.source.getPlayWhenReady()) {
                if (tracker.freezeStart == 0L) {
                    tracker.freezeStart = now;
                    tracker.stuckCount++;
                }
                tracker.freezeSeenAt = now;
                tracker.freezeTracking = true;
            } else if (state == 3) {
                tracker.freezeStart = 0L;
                tracker.freezeTracking = false;
                tracker.reconnectAttempts = 0;
            } else if (state == 1 || state == 4) {
                // Idle or ended stops rendering and freeze tracking but leaves freezeStart as it
                // was.
                tracker.rendering = false;
                tracker.freezeTracking = false;
            }
        }
    }
}
