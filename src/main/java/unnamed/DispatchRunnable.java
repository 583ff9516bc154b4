/*
 * Runs one of several unrelated jobs, chosen by the kind byte fixed at construction, each casting
 * target to the type that job needs. Kinds 1, 3, 6 and the default branch are periodic monitors.
 * Each reads player counters, positions and timestamps, updates fields on its target, and reposts
 * this same instance on the target's handler (every 2 s, 1 s, 30 s and 1 s), so the loop continues
 * as long as it keeps running. The other kinds run once and do not repost: replaying a touch
 * event, fading a scroll indicator, starting queued item animations, showing the keyboard,
 * unregistering a binder, delegating to a retry task or a layout manager, and draining a task
 * runner. State is shared through the target objects; in particular the stats report (kind 6)
 * reads and resets counters that the latency controller (kind 3) accumulates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value other than 0 to 10 falls into the default watchdog
     * branch. The target's runtime type must match the kind, or the cast in run() throws
     * ClassCastException.
     */
    public final byte kind;
    public final Object target;

    /** RecyclerView's FastScroller fade as kind 2 reads it: the show/hide animator and its state (1 fading in, 2 shown, 3 fading out). */
    public static class FloatAnimator {
        public ValueAnimator fadeAnimator;
        public int fadeState;
    }

    /**
     * Both fields are final, so one instance can be posted again and again with the same
     * behaviour; the periodic branches rely on this when they repost this.
     */
    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Drains the runner's queue on the calling thread. It takes tasks one at a time through
     * nextTask() and runs each via runOnce(), renaming the thread to the task's name while it
     * runs. After each run it reports back through afterRun(task, delay, true). The loop returns
     * once nextTask() yields null. A throwing task is reported with afterRun(task, -1, false).
     */
    private void runTasks() {
        TaskRunner runner = (TaskRunner) this.target;
        Task task;
        // runCount and nextTask() change runner state, so both happen under the runner's monitor,
        // like every other runner access here.
        synchronized (runner) {
            runner.runCount++;
            task = runner.nextTask();
        }
        // Nothing queued: return before the thread is renamed.
        if (task == null) {
            return;
        }
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        try {
            while (true) {
                thread.setName(task.name);
                Logger logger = runner.logger;
                TaskQueue queue = task.queue;
                // Logging level is checked per task; startNanos stays -1 when not loggable and is
                // then never read.
                boolean loggable = logger.isLoggable(Level.FINE);
                long startNanos;
                if (loggable) {
                    startNanos = System.nanoTime();
                    TaskLog.log(logger, task, queue, "starting");
                } else {
                    startNanos = -1L;
                }
                long delayNanos;
                try {
                    // The value runOnce() returns is passed unchanged to afterRun, which decides
                    // what it means.
                    delayNanos = task.runOnce();
                } catch (Throwable failure) {
                    if (loggable) {
                        TaskLog.log(logger, task, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                    }
                    // Rethrowing reaches the outer catch, which hands the failed task back to the
                    // runner.
                    throw failure;
                }
                if (loggable) {
                    TaskLog.log(logger, task, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                }
                Task next;
                synchronized (runner) {
                    // Reporting the finished task and taking the next one in the same synchronized
                    // block keeps both steps together with respect to other code locking the
                    // runner.
                    runner.afterRun(task, delayNanos, true);
                    next = runner.nextTask();
                }
                if (next == null) {
                    return;
                }
                task = next;
            }
        } catch (Throwable failure) {
            // the failed task is handed back so it can be rescheduled or dropped
            synchronized (runner) {
                runner.afterRun(task, -1L, false);
            }
            // InterruptedException is absorbed and the interrupt flag restored; any other
            // throwable propagates out of run() after the task has been handed back.
            if (!(failure instanceof InterruptedException)) {
                throw failure;
            }
            Thread.currentThread().interrupt();
        } finally {
            // Restored on every exit, including failures, so the thread does not keep the last
            // task's name.
            thread.setName(oldName);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Replays the view's last motion event. Removing callbacks first drops any other
                // pending post of this runnable, so only this run replays.
                TouchView view = (TouchView) this.target;
                view.removeCallbacks(this);
                int touchEventType;
                MotionEvent touchEvent = view.lastMotionEvent;
                // Without a stored event there is nothing to replay. Incoming actions map as
                // follows: UP (1) and HOVER_EXIT (10) are not resent; MOVE (2) and any unlisted
                // action are resent as 2; HOVER_MOVE (7) and HOVER_ENTER (9) are resent as 7;
                // SCROLL (8) is resent as 9.
                if (touchEvent != null) {
                    switch (touchEvent.getActionMasked()) {
                        case 1:
                        case 10:
                            break;
                        case 2:
                        default:
                            touchEventType = 2;
                            view.resendEvent(touchEvent, touchEventType, view.lastEventTime, false);
                            break;
                        case 7:
                            touchEventType = 7;
                            view.resendEvent(touchEvent, touchEventType, view.lastEventTime, false);
                            break;
                        case 8:
                            touchEventType = 9;
                            view.resendEvent(touchEvent, touchEventType, view.lastEventTime, false);
                            break;
                        case 9:
                            touchEventType = 7;
                            view.resendEvent(touchEvent, touchEventType, view.lastEventTime, false);
                            break;
                    }
                }
                return;
            case 1:
                // Slow-decoder detector. Whatever happens below, the branch reposts itself every
                // 2000 ms. It samples only while nothing has been reported yet, playback is not
                // tunneled, the player is playing, a codec name is known and at least 4000 ms have
                // passed since startedAt.
                StallDetector stallDetector = (StallDetector) this.target;
                long now = SystemClock.elapsedRealtime();
                if (!stallDetector.reported && !((PlayerEngine) stallDetector.player).isTunneled() && ((PlayerEngine) stallDetector.player).isPlaying() && ((String) stallDetector.codecName).length() != 0 && now - stallDetector.startedAt >= 4000L) {
                    PlayerEngine player = (PlayerEngine) stallDetector.player;
                    player.checkThread();
                    PlaybackCounters counters = player.decoderCounters;
                    // With no decoder counters this tick takes no sample but still reposts.
                    if (counters != null) {
                        // memory barrier before reading the decoder counters
                        synchronized (counters) {
                        }
                        ((SampleDeque) stallDetector.samples).addLast(new long[]{now, counters.renderedFrames, counters.droppedFrames, counters.droppedToKeyframe});

                        // Trims the oldest samples while more than two remain and the second is at
                        // least 10 s old. This keeps the window just over 10 s. Example with
                        // samples every 2 s from 0 to 12 and now=12: the sample at 0 goes because
                        // the one at 2 is 10 s old; the loop stops at 4 (8 s old), leaving a 10 s
                        // window.
                        while (((SampleDeque) stallDetector.samples).size > 2 && now - ((long[]) ((SampleDeque) stallDetector.samples).get(1))[0] >= 10000L) {
                            ((SampleDeque) stallDetector.samples).removeFirst();
                        }

                        long[] first = (long[]) ((SampleDeque) stallDetector.samples).first();
                        // Nothing is judged until the window spans at least 8000 ms.
                        if (now - first[0] >= 8000L) {
                            long dr = ((long[]) ((SampleDeque) stallDetector.samples).last())[1] - first[1];
                            long dd = ((long[]) ((SampleDeque) stallDetector.samples).last())[2] - first[2];

                            // A negative delta means the counters went backwards, so the window is
                            // discarded and sampling restarts.
                            if (dr < 0 || dd < 0) {
                                ((SampleDeque) stallDetector.samples).clear();
                            } else if (dd > dr && dd >= 20 && ((PlayerEngine) stallDetector.player).getBufferedDuration() >= 1500L) {
                                // After this latch is set the sampling condition fails, so at most
                                // one report is made per detector.
                                stallDetector.reported = true;

                                // Frames handled per second over the window. Example: 100 rendered
                                // plus 140 dropped across 8000 ms gives 240*1000/8000 = 30.
                                float emitRate = (dr + dd) * 1000f /
                                        (((long[]) ((SampleDeque) stallDetector.samples).last())[0] - first[0]);
                                String codecName = (String) stallDetector.codecName;

                                // hardware decoders and software/ffmpeg decoders are reported to different sinks
                                boolean hardwareCodec = codecName.length() > 0
                                        && !Util.startsWith(codecName, "c2.android.", false)
                                        && !Util.startsWith(codecName, "OMX.google.", false)
                                        && !StringUtils.contains(codecName, "ffmpeg", true);

                                if (hardwareCodec) {
                                    ((PlaybackEventHandler) stallDetector.hardwareSink).reportSlowDecoder(codecName, emitRate);
                                } else {
                                    ((BitrateSink) stallDetector.softwareSink).reportSlowDecoder(codecName, emitRate);
                                }
                            }
                        }
                    }
                }
                ((Handler) ((StallDetector) this.target).handler).postDelayed(this, 2000L);
                return;
            case 2:
                FloatAnimator animator = (FloatAnimator) this.target;
                ValueAnimator valueAnimator = animator.fadeAnimator;
                // Only a fade-in in progress (state 1, cancelled first) or a shown indicator
                // (state 2) starts the fade-out; any other state, including already fading out,
                // returns untouched.
                switch (animator.fadeState) {
                    case 1:
                        valueAnimator.cancel();
                        break;
                    case 2:
                        break;
                    default:
                        return;
                }
                animator.fadeState = 3;
                // Starts from the current animated value, so a cancelled fade-in reverses from
                // where it stopped down to 0 over 500 ms. The animator must hold float values, or
                // the Float cast fails.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 3:
                long calcMs;
                long maxMs;
                long emergencyMs;
                long targetMs;
                long adjustStartMs;
                // Live-latency controller, reposted every 1000 ms on every path. It compares
                // buffered duration (the lag) with thresholds derived from a per-channel target.
                // It then either leaves speed at 1, nudges speed to 0.97 or 1.04, jumps to the
                // live edge, or forces a reconnect after a long freeze.
                PlaybackTracker tracker = (PlaybackTracker) this.target;
                MediaSource src = tracker.player.getCurrentMediaSource();
                // For non-live sources the last* fields are set to -1, which the stats report
                // (kind 6) takes as no sync data, and speed goes back to 1.
                if (!MathUtils.isLive(src)) {
                    tracker.lastLag = -1L;
                    tracker.lastTarget = -1L;
                    tracker.lastOwnTarget = -1L;
                    tracker.setSpeed(1.0f);
                } else {
                    String host = PlaybackTracker.channelKey(src);
                    ConcurrentHashMap latencyTable = ChannelTimestamps.targetLatency;
                    Long configMaxMs = host != null ? (Long) ChannelTimestamps.targetLatency.get(host) : null;
                    // The configured latency for the channel, or 6000 ms when none exists or the
                    // key is null; the model estimate replaces it as calcMs only when a key
                    // exists.
                    long maxBufferMs = configMaxMs != null ? configMaxMs.longValue() : 6000L;
                    long now2 = SystemClock.elapsedRealtime();
                    if (host != null) {
                        calcMs = ChannelTimestamps.latencyModel.estimate(maxBufferMs, now2, host);
                    } else {
                        calcMs = maxBufferMs;
                    }
                    // With a configured target, both maxMs and emergencyMs are max(16000,
                    // calcMs+4000). Without one, maxMs is calcMs+2000 and emergencyMs is
                    // calcMs+4000. Example with no config and calcMs 6000: maxMs 8000, emergencyMs
                    // 10000.
                    long normalMs = calcMs + 4000L;
                    if (configMaxMs != null) {
                        maxMs = Math.max(16000L, normalMs);
                    } else {
                        maxMs = calcMs + 2000L;
                    }
                    if (configMaxMs != null) {
                        emergencyMs = Math.max(16000L, normalMs);
                    } else {
                        emergencyMs = normalMs;
                    }
                    // targetMs is the configured or default value, not the estimate; both are
                    // published, as lastTarget and lastOwnTarget.
                    targetMs = maxBufferMs;
                    long lagMs = tracker.player.getBufferedDuration();
                    tracker.lastLag = lagMs;
                    tracker.lastTarget = targetMs;
                    tracker.lastOwnTarget = calcMs;

                    // While rendering, keeps the largest age of the channel's last fetch time. The
                    // stored value is subtracted from elapsedRealtime, so it must be on that
                    // clock; zero or missing means no fetch is recorded. Kind 6 reports and zeroes
                    // maxFetchGap.
                    if (tracker.rendering && host != null) {
                        Long fetchEnd = (Long) ChannelTimestamps.fetchTimes.get(host);
                        long fetchEpochWallMs = fetchEnd != null ? fetchEnd.longValue() : 0L;
                        if (fetchEpochWallMs > 0) {
                            long fetchEndMs = now2 - fetchEpochWallMs;
                            tracker.maxFetchGap = Math.max(tracker.maxFetchGap, fetchEndMs);
                        }
                    }

                    // Remembers when the stream position last changed; the freeze gap below is
                    // measured from that time.
                    long currentPos = tracker.player.getStreamPosition();
                    if (currentPos != tracker.lastStreamPosition) {
                        tracker.lastStreamPosition = currentPos;
                        tracker.streamPositionChangedAt = now2;
                    }

                    // During a tracked freeze, maxStallGap keeps the longest time the stream
                    // position stood still; kind 6 reports and zeroes it.
                    if (tracker.freezeStart > 0L && tracker.freezeTracking) {
                        long epaintMs = now2 - tracker.streamPositionChangedAt;
                        tracker.maxStallGap = Math.max(tracker.maxStallGap, epaintMs);
                    }

                    PlayerEngine activePlayer = tracker.player;
                    Map localPlayed = tracker.lastRefreshByChannel;

                    // Requests a channel refresh only for a known, configured channel that is
                    // rendering, with no refresh pending, while the player wants to play but is in
                    // state 2, and at least 6000 ms after lastStartTime.
                    if (host != null && configMaxMs != null && tracker.rendering &&
                            !tracker.refreshPending && activePlayer.getPlayWhenReady() && activePlayer.getPlaybackState() == 2 &&
                            now2 - tracker.lastStartTime >= 6000L) {

                        Long lastRefresh = (Long) localPlayed.get(host);
                        long lastRefreshMs = lastRefresh != null ? lastRefresh.longValue() : 0L;

                        // At most one refresh per channel every 30 s. The key's text after its
                        // last '.' must parse as a long, or nothing is launched and no time is
                        // recorded. refreshPending blocks later launches while it is set.
                        if (now2 - lastRefreshMs >= 30000L) {
                            String streamId = StringUtils.substringAfterLast(host, '.');
                            Long parsedId = Util.toLongOrNull(streamId);
                            if (parsedId != null) {
                                long channelId = parsedId.longValue();
                                localPlayed.put(host, now2);
                                tracker.refreshPending = true;
                                CoroutineBuilders.launch(tracker.scope, null, new ChannelRefreshJob(tracker, host, channelId, null), 3);
                            }
                        }
                    }

                    // Long-freeze reconnect with exponential backoff. Attempts are capped at 3, so
                    // waits are 15 s, 30 s, 60 s and then 120 s. They are measured from the latest
                    // of freezeStart, the global last resync and this tracker's last reconnect.
                    if (host != null && tracker.freezeTracking && tracker.freezeStart != 0L && tracker.player.getPlayWhenReady() && tracker.player.getPlaybackState() == 2) {
                        int idx = tracker.reconnectAttempts;
                        if (idx > 3) {
                            idx = 3;
                        }
                        long backoffMs = 15000L << idx;
                        long referenceTime = Math.max(tracker.freezeStart, PlaybackReporter.lastResyncAt);
                        if (tracker.lastReconnectAt > referenceTime) {
                            referenceTime = tracker.lastReconnectAt;
                        }
                        long timeSinceReference = now2 - referenceTime;
                        // On reconnect, rendering is cleared, an event is recorded and the player
                        // resynced. The tick then reposts and returns, skipping speed control.
                        if (timeSinceReference >= backoffMs) {
                            tracker.reconnectAttempts++;
                            tracker.reconnectCount++;
                            tracker.lastReconnectAt = now2;
                            long freezeDurationMs = now2 - tracker.freezeStart;
                            tracker.rendering = false;
                            DiagReporter.lastEvent = StringUtils.truncate(100, "livesync long freeze reconnect frozen=" + freezeDurationMs + "ms try=" + tracker.reconnectAttempts + " ch=" + host);
                            PlaybackReporter.resync(tracker.player, "long-freeze");
                            ((PlaybackTracker) this.target).handler.postDelayed(this, 1000L);
                            return;
                        }
                    }

                    // Speed and jump logic runs only while the player wants to play and is in
                    // state 3; otherwise behindSince is cleared so paused time never counts as
                    // being behind.
                    if (tracker.player.getPlayWhenReady() && tracker.player.getPlaybackState() == 3) {
                        // behindSince marks when lag first exceeded emergencyMs and is cleared as
                        // soon as lag falls back to it or below.
                        if (lagMs > emergencyMs) {
                            adjustStartMs = tracker.behindSince;
                            if (adjustStartMs == 0L) {
                                adjustStartMs = now2;
                                tracker.behindSince = now2;
                            }
                        } else {
                            adjustStartMs = 0L;
                            tracker.behindSince = 0L;
                        }
                        // A jump is wanted after a freeze seen within the last 5 s with lag above
                        // maxMs, or after more than 10 s spent above emergencyMs. It is allowed
                        // only 15 s after startup and 60 s after the previous jump on the same
                        // channel; a null key shares the "" entry.
                        boolean freeze = tracker.freezeSeenAt > 0L && now2 - tracker.freezeSeenAt <= 5000L && lagMs > maxMs;
                        boolean behind = adjustStartMs > 0L && now2 - adjustStartMs > 10000L;
                        boolean cooldownDue;
                        if (now2 - tracker.startedAt >= 15000L) {
                            Long lastJump = (Long) tracker.lastJumpByChannel.get(host == null ? "" : host);
                            cooldownDue = now2 - (lastJump != null ? lastJump.longValue() : 0L) >= 60000L;
                        } else {
                            cooldownDue = false;
                        }

                        // A jump records its time, counts it for the report, clears both markers
                        // and restores speed 1 before resyncing.
                        if ((freeze || behind) && cooldownDue) {
                            Map jumps = tracker.lastJumpByChannel;
                            String key = host == null ? "" : host;
                            jumps.put(key, now2);
                            tracker.jumpCount++;
                            tracker.freezeSeenAt = 0L;
                            tracker.behindSince = 0L;
                            tracker.setSpeed(1.0f);
                            String direction = freeze ? "freeze" : "behind";
                            DiagReporter.lastEvent = StringUtils.truncate(100, "livesync jump " + direction + " lag=" + lagMs + " tgt=" + targetMs + " own=" + calcMs + " ch=" + host);
                            PlaybackReporter.resync(tracker.player, "jump");
                        } else {
                            // A freeze marker older than 5 s expires, so it cannot trigger a later
                            // jump.
                            if (tracker.freezeSeenAt > 0L && now2 - tracker.freezeSeenAt > 5000L) {
                                tracker.freezeSeenAt = 0L;
                            }

                            // Tunneled playback is held at speed 1; speed correction applies only
                            // otherwise.
                            if (tracker.player.isTunneled()) {
                                tracker.setSpeed(1.0f);
                            } else {
                                // Hysteresis around calcMs with floor minMs = max(2000,
                                // calcMs-2000). At speed 1 it speeds up above calcMs+1500 and
                                // slows below minMs. Once fast it stays at 1.04 until lag is at
                                // most calcMs+500; once slow it stays at 0.97 until lag reaches
                                // minMs+1000. Example with calcMs 6000: lag 7600 gives 1.04, which
                                // holds until lag falls to 6500.
                                long minMs = Math.max(2000L, calcMs - 2000L);
                                float prevRate = tracker.currentSpeed;
                                float targetRate = 1.0f;

                                if (prevRate > targetRate) {
                                    if (lagMs > calcMs + 500) {
                                        targetRate = 1.04f;
                                    }
                                } else if (prevRate < targetRate) {
                                    if (lagMs < minMs + 1000L) {
                                        targetRate = 0.97f;
                                    }
                                } else {
                                    if (lagMs <= calcMs + 1500L) {
                                        if (lagMs < minMs) {
                                            targetRate = 0.97f;
                                        }
                                    } else {
                                        targetRate = 1.04f;
                                    }
                                }
                                tracker.setSpeed(targetRate);
                            }
                        }
                    } else {
                        tracker.behindSince = 0L;
                    }
                }
                ((PlaybackTracker) this.target).handler.postDelayed(this, 1000L);
                return;
            case 4:
                ((RetryTask) this.target).execute();
                return;
            case 5:
                // Unregisters the connection messenger's binder from the service's client
                // registry; runs once.
                BinderRegistry registry = ((SessionTracker) this.target).service.clients;
                AtomicCounter atomicCounter = ((SessionTracker) this.target).connection;
                registry.remove(((Messenger) atomicCounter.messenger).getBinder());
                return;
            case 6:
                String source;
                // Builds one diagnostic report of query-style fields and sends it as "pstat";
                // every path reposts after 30000 ms.
                StatsReporter statsReporter = (StatsReporter) this.target;
                // Nothing is reported when there are no media items, or when the player is neither
                // playing nor in state 2.
                if (statsReporter.player.getMediaItemCount() == 0) {
                    ((StatsReporter) this.target).handler.postDelayed(this, 30000L);
                    return;
                }
                if (!statsReporter.player.isPlaying()) {
                    if (statsReporter.player.getPlaybackState() != 2) {
                        ((StatsReporter) this.target).handler.postDelayed(this, 30000L);
                        return;
                    }
                }
                PlayerEngine player2 = (PlayerEngine) statsReporter.player;
                player2.checkThread();
                PlaybackCounters counters2 = player2.decoderCounters;
                int dlRender;
                int dlDrop;
                int dlDtk;
                int peakDrop;
                // Frame figures are deltas since the previous report. A new counters object resets
                // the baselines to zero, so its full totals count. Example: lastRendered 900 and
                // renderedFrames 1200 give rend=300.
                if (counters2 != null) {
                    synchronized (counters2) {
                    }
                    PlaybackCounters curInstance = counters2;
                    if (counters2 != statsReporter.counters) {
                        statsReporter.counters = counters2;
                        statsReporter.lastRendered = 0;
                        statsReporter.lastDropped = 0;
                        statsReporter.lastDroppedToKeyframe = 0;
                    }

                    int curRender = curInstance.renderedFrames;
                    dlRender = curRender - statsReporter.lastRendered;
                    int curDrop = curInstance.droppedFrames;
                    dlDrop = curDrop - statsReporter.lastDropped;
                    int curDtk = curInstance.droppedToKeyframe;
                    dlDtk = curDtk - statsReporter.lastDroppedToKeyframe;
                    // maxrun is the counters' current maxConsecutiveDropped, not a delta.
                    peakDrop = curInstance.maxConsecutiveDropped;

                    statsReporter.lastRendered = curRender;
                    statsReporter.lastDropped = curDrop;
                    statsReporter.lastDroppedToKeyframe = curDtk;
                } else {
                    dlRender = 0;
                    dlDrop = 0;
                    dlDtk = 0;
                    peakDrop = 0;
                }

                long now3 = SystemClock.elapsedRealtime();
                // Total stall time includes a stall still in progress, counted up to now.
                long curStallMs = statsReporter.stallMs + (statsReporter.stallStart > 0L ? now3 - statsReporter.stallStart : 0L);
                MediaSource srcDebug = statsReporter.player.getCurrentMediaSource();
                if (srcDebug != null) {
                    MediaLocation location = srcDebug.location;
                    Uri uri = location != null ? location.uri : null;
                    // The ch field is the last path segment of the source URI, or "-" when any
                    // part is missing.
                    source = uri != null ? uri.getLastPathSegment() : null;
                } else {
                    source = null;
                }
                if (source == null) {
                    source = "-";
                }

                // Decoder name and format are reported only when a track of type 2 is present;
                // otherwise "-".
                boolean videoTrack = statsReporter.player.getCurrentTracks().containsType(2);
                String videoDecoderStr = videoTrack ? statsReporter.decoderName : "-";
                String videoFormatStr = videoTrack ? statsReporter.formatDesc : "-";
                String hasFfmpegStr = statsReporter.ffmpegInfo;
                String chStr = DiagReporter.queryParam(source, "ch");
                String decStr = DiagReporter.queryParam(videoDecoderStr, "dec");
                String fmtStr = DiagReporter.queryParam(videoFormatStr, "fmt");
                String ffStr = DiagReporter.queryParam(hasFfmpegStr, "ff");

                String renderStr = DiagReporter.queryParam(dlRender, "rend");
                String dropStr = DiagReporter.queryParam(dlDrop, "drop");
                String dtkStr = DiagReporter.queryParam(dlDtk, "dtk");
                String maxrunStr = DiagReporter.queryParam(peakDrop, "maxrun");

                String rbStr = DiagReporter.queryParam(statsReporter.rebufferCount, "rb");
                String stallStr = DiagReporter.queryParam(curStallMs, "stall");
                String bufStr = DiagReporter.queryParam(statsReporter.player.getBufferedDuration(), "buf");
                String stateStr = DiagReporter.queryParam(statsReporter.player.getPlaybackState(), "st");

                String swStr = DiagReporter.queryParam(statsReporter.softwareDecoding ? 1 : 0, "sw");
                String swvStr = DiagReporter.queryParam(statsReporter.softwareVideo ? 1 : 0, "swv");
                String tunStr = DiagReporter.queryParam(statsReporter.player.isTunneled() ? 1 : 0, "tun");
                float speedVal = statsReporter.player.getPlaybackParameters().speed;
                String spdStr = DiagReporter.queryParam(speedVal, "spd");

                String latencyStr;
                // lg is always formatted with one decimal; li is "-" when the offset is NaN.
                // Locale.ROOT keeps '.' as the decimal separator.
                LatencyStats timing = statsReporter.latencyStats;
                if (timing == null) {
                    latencyStr = "";
                } else {
                    double liveEdgeOffset = timing.liveOffset;
                    double lgVal = timing.latency;
                    String lgStr = DiagReporter.queryParam(String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(lgVal)}, 1)), "lg");
                    String liVal;
                    if (Double.isNaN(liveEdgeOffset)) {
                        liVal = "-";
                    } else {
                        liVal = String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(liveEdgeOffset)}, 1));
                    }
                    latencyStr = lgStr.concat(DiagReporter.queryParam(liVal, "li"));
                }

                String syncStr = "";
                PlaybackTracker syncTracker = statsReporter.tracker;

                // Sync fields appear only after kind 3 has stored a target (lastTarget >= 0, a
                // live source). lag, tgt and ltg are last values. jmp, stk, gap, fage, nmg and lfr
                // are read and zeroed, so each report covers only the interval since the previous
                // one.
                long syncTargetMs = syncTracker.lastTarget;
                if (syncTargetMs >= 0) {
                    String lagStr = DiagReporter.queryParam(syncTracker.lastLag, "lag");
                    String tgtStr = DiagReporter.queryParam(syncTargetMs, "tgt");

                    int jumps = syncTracker.jumpCount;
                    syncTracker.jumpCount = 0;
                    String jmpStr = DiagReporter.queryParam(jumps, "jmp");

                    int stallEvents = syncTracker.stuckCount;
                    syncTracker.stuckCount = 0;
                    String stkStr = DiagReporter.queryParam(stallEvents, "stk");

                    long idealLagMs = syncTracker.lastOwnTarget;
                    String ltgStr = DiagReporter.queryParam(idealLagMs, "ltg");

                    long edgeWindow = syncTracker.maxFetchGap;
                    syncTracker.maxFetchGap = 0;
                    String gapStr = DiagReporter.queryParam(edgeWindow, "gap");

                    Number freezeAge = syncTracker.frameAge;
                    syncTracker.frameAge = null;
                    String fageStr = "";
                    // fage is left out entirely when no frame age was recorded.
                    if (freezeAge != null) {
                        fageStr = DiagReporter.queryParam(Double.valueOf(freezeAge.doubleValue()), "fage");
                    }

                    long nomediaAge = syncTracker.maxStallGap;
                    syncTracker.maxStallGap = 0;
                    String nmgStr = DiagReporter.queryParam(nomediaAge, "nmg");

                    int lateFrames = syncTracker.reconnectCount;
                    syncTracker.reconnectCount = 0;
                    String lfrStr = DiagReporter.queryParam(lateFrames, "lfr");

                    syncStr = MessageFormatter.concat(lagStr, tgtStr, jmpStr, stkStr, ltgStr)
                            .append(gapStr).append(fageStr).append(nmgStr).append(lfrStr)
                            .toString();
                }

                // Field order in the payload: ch, dec, fmt, ff, rend, drop, dtk, maxrun, rb,
                // stall, buf, st, sw, swv, tun, spd, then latency and sync fields.
                StringBuilder builder = MessageFormatter.concat(chStr, decStr, fmtStr, ffStr, renderStr);
                MessageFormatter.appendAll(builder, dropStr, dtkStr, maxrunStr, rbStr);
                MessageFormatter.appendAll(builder, stallStr, bufStr, stateStr, swStr);
                MessageFormatter.appendAll(builder, swvStr, tunStr, spdStr, latencyStr);
                builder.append(syncStr);
                String payload = builder.toString();
                DiagReporter.report("pstat", payload);

                // Interval counters are reset. An ongoing stall is restarted at now3 so the next
                // report counts only its new part. Example: a stall begun 40 s ago is reported as
                // 40 s, and 30 s later as 30 s.
                statsReporter.rebufferCount = 0;
                statsReporter.stallMs = 0;
                if (statsReporter.stallStart > 0) {
                    statsReporter.stallStart = now3;
                }
                ((StatsReporter) this.target).handler.postDelayed(this, 30000L);
                return;
            case 7:
                // Starts the animator's pending item animations in order: removals, then moves and
                // changes, then additions.
                RecyclerView recyclerView = (RecyclerView) this.target;
                ItemAnimator itemAnimator = recyclerView.mItemAnimator;
                if (itemAnimator != null) {
                    ItemAnimatorImpl defaultItemAnimator = (ItemAnimatorImpl) itemAnimator;
                    long animationDuration = defaultItemAnimator.removeDuration;
                    // Despite the names, each no* flag is true when the matching pending list is
                    // NOT empty (true ^ isEmpty).
                    boolean noRemovals = true ^ defaultItemAnimator.pendingRemovals.isEmpty();
                    boolean noMoves = true ^ defaultItemAnimator.pendingMoves.isEmpty();
                    boolean noChanges = true ^ defaultItemAnimator.pendingChanges.isEmpty();
                    boolean noAdditions = true ^ defaultItemAnimator.pendingAdditions.isEmpty();
                    if (noRemovals || noMoves || noAdditions || noChanges) {
                        // Each pending removal fades to alpha 0 over removeDuration and is tracked
                        // in removeAnimations until its listener finishes it.
                        List<AnimatingHolder> removals = defaultItemAnimator.pendingRemovals;
                        Iterator iterator2 = removals.iterator();
                        while (iterator2.hasNext()) {
                            AnimatingHolder holder3 = (AnimatingHolder) iterator2.next();
                            View view2 = holder3.itemView;
                            ViewPropertyAnimator animate = view2.animate();
                            defaultItemAnimator.removeAnimations.add(holder3);
                            animate.setDuration(animationDuration).alpha(0.0f).setListener(new FadeOutListener(defaultItemAnimator, holder3, animate, view2)).start();
                        }
                        removals.clear();
                        // Pending moves are snapshotted into a batch and the pending list cleared.
                        // The batch is posted removeDuration later when removals exist, otherwise
                        // run now. Posting uses the first holder's view, which exists because the
                        // flag means the list was non-empty.
                        if (noMoves) {
                            ArrayList<ChangeInfo> moveHolderChanges = new ArrayList<ChangeInfo>();
                            moveHolderChanges.addAll(defaultItemAnimator.pendingMoves);
                            defaultItemAnimator.movesList.add(moveHolderChanges);
                            defaultItemAnimator.pendingMoves.clear();
                            BatchRunnable dispatchRunnable = new BatchRunnable(defaultItemAnimator, moveHolderChanges, (byte) 0);
                            if (noRemovals) {
                                Field animationField = ViewAccess.cachedField;
                                ((ChangeInfo) moveHolderChanges.get(0)).holder.itemView.postOnAnimationDelayed(dispatchRunnable, animationDuration);
                            } else {
                                dispatchRunnable.run();
                            }
                        }
                        // Changes are batched the same way as moves, with the same delay rule.
                        if (noChanges) {
                            ArrayList<ChangeInfoAlt> changeHolderChanges = new ArrayList<ChangeInfoAlt>();
                            changeHolderChanges.addAll(defaultItemAnimator.pendingChanges);
                            defaultItemAnimator.changesList.add(changeHolderChanges);
                            defaultItemAnimator.pendingChanges.clear();
                            BatchRunnable dispatchRunnable2 = new BatchRunnable(defaultItemAnimator, changeHolderChanges, (byte) 1);
                            if (noRemovals) {
                                Field animationField = ViewAccess.cachedField;
                                ((ChangeInfoAlt) changeHolderChanges.get(0)).holder.itemView.postOnAnimationDelayed(dispatchRunnable2, animationDuration);
                            } else {
                                dispatchRunnable2.run();
                            }
                        }
                        // Additions start immediately when nothing else is pending. Otherwise they
                        // wait removeDuration (if removals exist) plus the larger of moveDuration
                        // (if moves exist) and changeDuration (if changes exist). Example: 120 +
                        // max(250, 250) = 370 ms.
                        if (noAdditions) {
                            ArrayList<AnimatingHolder> addHolders = new ArrayList<AnimatingHolder>();
                            addHolders.addAll(defaultItemAnimator.pendingAdditions);
                            defaultItemAnimator.additionsList.add(addHolders);
                            defaultItemAnimator.pendingAdditions.clear();
                            BatchRunnable dispatchRunnable3 = new BatchRunnable(defaultItemAnimator, addHolders, (byte) 2);
                            if (noRemovals || noMoves || noChanges) {
                                long totalDelay = 0;
                                if (noRemovals) {
                                    totalDelay = animationDuration;
                                }
                                long changeDuration = noMoves ? defaultItemAnimator.moveDuration : 0L;
                                long moveDuration = noChanges ? defaultItemAnimator.changeDuration : 0L;
                                Field animationField = ViewAccess.cachedField;
                                ((AnimatingHolder) addHolders.get(0)).itemView.postOnAnimationDelayed(dispatchRunnable3, totalDelay + Math.max(changeDuration, moveDuration));
                            } else {
                                dispatchRunnable3.run();
                            }
                        }
                    }
                }
                // u0 is set false on every path, whether or not an animator is present.
                recyclerView.u0 = false;
                return;
            case 8:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // Shows the soft keyboard only while the q flag is set, then clears the flag so a
                // later run does nothing.
                if (autoComplete.q) {
                    Object systemService = autoComplete.getContext().getSystemService("input_method");
                    InputMethodManager keyboard = (InputMethodManager) systemService;
                    keyboard.showSoftInput(autoComplete, 0);
                    autoComplete.q = false;
                }
                return;
            case 9:
                ((StaggeredGridLayoutManager) this.target).s0();
                return;
            case 10:
                runTasks();
                return;
            default:
                long ms;
                long videoPos;
                // Playback watchdog, reposted every 1000 ms on every path. While a channel switch
                // is pending it judges only whether that switch succeeded. Otherwise it checks
                // tunneled playback for stuck buffering, a missing first frame, frozen frames and
                // a frozen position, calling a recovery method when one is detected.
                PlayerState2 state = (PlayerState2) this.target;
                long now4 = SystemClock.elapsedRealtime();
                boolean isPlaying = true;
                // Counts as playing only in state 3 with playWhenReady set and no suppression
                // reason.
                if (state.player.getPlaybackState() != 3 || !state.player.getPlayWhenReady() || state.player.getPlaybackSuppressionReason() != 0) {
                    isPlaying = false;
                }
                long curPosMs = state.player.getCurrentPosition();

                String currentCh = state.zapChannel;
                if (currentCh != null) {
                    // zapStartPosition < 0 means no playing sample yet. The switch succeeds once
                    // position has advanced 2000 ms from the first sample taken while playing.
                    if (state.awaitZapPosition && isPlaying) {
                        if (state.zapStartPosition < 0) {
                            state.zapStartPosition = curPosMs;
                        } else {
                            long delta = curPosMs - state.zapStartPosition;
                            if (delta >= 2000L) {
                                state.zapChannel = null;
                                state.zapListener.onZapResult(currentCh, Boolean.TRUE);
                            }
                        }
                    }

                    // A switch not confirmed within 15000 ms of zapStartedAt fails. zapChannel is
                    // nulled before the listener call, so each switch is reported once.
                    if (state.zapChannel != null) {
                        long timeSinceZap = now4 - state.zapStartedAt;
                        if (timeSinceZap >= 15000L) {
                            state.zapChannel = null;
                            state.zapListener.onZapResult(currentCh, Boolean.FALSE);
                        }
                    }
                } else {
                    boolean useEngine = state.player.isTunneled();
                    state.tunneled = useEngine;

                    // Stuck-buffer check, only for tunneled playback with no first frame that
                    // wants to play, is in state 2 and has at least 4000 ms buffered. Any other
                    // situation clears the marker.
                    if (useEngine && !state.firstFrameRendered && state.player.getPlayWhenReady() && state.player.getPlaybackState() == 2 && state.player.getBufferedDuration() >= 4000L) {
                        MediaSource sourceDebug = state.player.getCurrentMediaSource();
                        String path = "";
                        if (sourceDebug != null) {
                            MediaLocation location = sourceDebug.location;
                            Uri uri2 = location != null ? location.uri : null;
                            String uriPath = uri2 != null ? uri2.getPath() : null;
                            if (uriPath != null) {
                                path = uriPath;
                            }
                        }

                        // Only paths containing "/movie/" or "/series/" qualify. After 8000 ms
                        // stuck, recovery runs and the tick ends early.
                        boolean isVod = StringUtils.contains(path, "/movie/", false) || StringUtils.contains(path, "/series/", false);

                        if (isVod) {
                            long stuckStart = state.stuckBufferSince;
                            if (stuckStart == 0L) {
                                state.stuckBufferSince = now4;
                            } else {
                                ms = now4 - stuckStart;
                                if (ms >= 8000L) {
                                    state.recoverStuckBuffer("stuck-buffer");
                                    ((PlayerState2) this.target).handler.postDelayed(this, 1000L);
                                    return;
                                }
                            }
                        } else {
                            state.stuckBufferSince = 0L;
                        }
                    } else {
                        state.stuckBufferSince = 0L;
                    }

                    // playingSince starts at the first tunneled playing tick and is cleared when
                    // playback stops. This makes the 6000 ms no-first-frame window restart each
                    // time playback resumes.
                    if (state.tunneled && isPlaying) {
                        long firstFrameTime = state.playingSince;
                        if (firstFrameTime == 0L) {
                            state.playingSince = now4;
                            state.lastPosition = curPosMs;
                            state.lastPositionAt = now4;
                            firstFrameTime = now4;
                        }
                        long elapsed = now4 - firstFrameTime;
                        if (!state.firstFrameRendered) {
                            if (elapsed >= 6000L) {
                                state.recover("no-first-frame");
                            }
                        } else {
                            PlayerEngine player4 = (PlayerEngine) state.player;
                            player4.checkThread();
                            PlaybackCounters stats4 = player4.decoderCounters;

                            if (stats4 != null) {
                                synchronized (stats4) {
                                }
                                PlaybackCounters snapshot = stats4;

                                // A new counters object resets the render baseline, so a swapped
                                // decoder is not read as frozen.
                                if (snapshot != state.counters) {
                                    state.counters = snapshot;
                                    state.lastRendered = snapshot.renderedFrames;
                                    state.renderAdvances = 0;
                                    state.lastRenderAt = now4;
                                    state.lastRenderPosition = curPosMs;
                                } else {
                                    // renderAdvances counts ticks where the rendered count rose.
                                    int curRender = snapshot.renderedFrames;
                                    if (curRender != state.lastRendered) {
                                        if (curRender > state.lastRendered) {
                                            state.renderAdvances++;
                                        }
                                        state.lastRendered = curRender;
                                        state.lastRenderAt = now4;
                                        state.lastRenderPosition = curPosMs;
                                    } else {
                                        // Frames count as frozen after at least 3 advances, 4000
                                        // ms without a new frame, and at least 3000 ms of position
                                        // progress since the last rendered frame. Example: last
                                        // frame at position 10000, now 13500 after 4500 ms, so
                                        // recovery runs and the tick ends early.
                                        if (state.renderAdvances >= 3 && now4 - state.lastRenderAt >= 4000L) {
                                            videoPos = curPosMs - state.lastRenderPosition;
                                            if (videoPos >= 3000L) {
                                                state.recover("frames-frozen");
                                                ((PlayerState2) this.target).handler.postDelayed(this, 1000L);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                            // Position movement over 100 ms refreshes the reference. Otherwise,
                            // 5000 ms without movement while at least 1000 ms is buffered triggers
                            // recovery; the buffer condition keeps an empty buffer from being
                            // treated as a freeze.
                            long playerWallDelta = Math.abs(curPosMs - state.lastPosition);
                            if (playerWallDelta > 100L) {
                                state.lastPosition = curPosMs;
                                state.lastPositionAt = now4;
                            } else {
                                long stuckDuration = now4 - state.lastPositionAt;
                                if (stuckDuration >= 5000L && state.player.getBufferedDuration() >= 1000L) {
                                    state.recover("position-frozen");
                                }
                            }
                        }
                    } else {
                        state.playingSince = 0L;
                    }
                }

                ((PlayerState2) this.target).handler.postDelayed(this, 1000L);
                return;
        }
    }
}
