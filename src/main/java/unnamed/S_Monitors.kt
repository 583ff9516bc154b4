package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.PlaybackException

// PlaybackService's monitors. Each one is the target of a self-reposting DispatchRunnable: the decoder monitor
// (StallDetector / IdleMonitor, kind 1, every 2 s), the QoE reporter (StatsReporter / StallWatchdog, kind 6, every
// 30 s after a first 15 s) and the tunneling watchdog (PlayerState2 / RebindMonitor, kind 19, every 1 s).

private fun now() = SystemClock.elapsedRealtime()
private fun channelOf(item: PlayerState?) = item?.id?.takeIf { it.isNotBlank() }

/** The auto-tunneling decision: why, whether to tunnel, and whether the device could. */
class TunnelDecision(@JvmField val reason: String, @JvmField val tunnel: Boolean, @JvmField val forced: Boolean) {
    @JvmField val enabled = tunnel
}
typealias TunnelingDecision = TunnelDecision

/** A buffer profile: minimum buffer, buffer to start, buffer to restart after a stall. */
class BufferProfile(@JvmField val minBufferMs: Int?, @JvmField val playbackBufferMs: Int?, @JvmField val rebufferBufferMs: Any)

/** A monitor's slow-decoder sink, and the zap results of the tunneling watchdog. */
interface BitrateSink { fun reportSlowDecoder(codecName: String, fps: Float) }
interface ZapListener { fun onZapResult(channel: String, ok: Boolean) }

/** Kind 17 (over a player): reports a software decoder that cannot keep up. Kind 18 (over the service): reports zaps. */
class Gate(@JvmField val target: Any, @JvmField val kind: Byte) : BitrateSink, ZapListener {
    override fun reportSlowDecoder(codecName: String, fps: Float) {
        val ch = channelOf((target as PlayerEngine).getCurrentMediaItem())
        DiagReporter.reportRateLimited(60000L, "swslow", "swslow",
            DiagReporter.queryParam(ch, "ch") + DiagReporter.queryParam(codecName, "dec") + DiagReporter.queryParam(String.format("%.0f", fps), "fps"))
    }
    override fun onZapResult(channel: String, ok: Boolean) {
        val service = target as tv.dalritix.app.feature.player.PlaybackService
        DiagReporter.reportRateLimited(0L, "zap", "zap", DiagReporter.queryParam(channel, "ch") + DiagReporter.queryParam(if (ok) 1 else 0, "ok") +
            DiagReporter.queryParam(if (service.shouldTunnel()) 1 else 0, "tun"))
    }
}

/** A deque of frame-counter samples ({time, rendered, dropped, droppedToKeyframe}). */
class SampleDeque {
    private val items = ArrayList<Any>()
    @JvmField var size = 0
    fun addLast(e: Any) { items.add(e); size = items.size }
    fun removeFirst(): Any = items.removeAt(0).also { size = items.size }
    fun get(i: Int) = items[i]
    fun first() = items.first()
    fun last() = items.last()
    fun clear() { items.clear(); size = 0 }
}

/** The decoder monitor's state (DispatchRunnable kind 1). */
open class StallDetector(@JvmField val player: Any, @JvmField val hardwareSink: Any, @JvmField val softwareSink: Any) {
    @JvmField var reported = false
    @JvmField var codecName: Any = ""
    @JvmField var startedAt = now()
    @JvmField val samples: Any = SampleDeque()
    @JvmField val handler: Any = Handler(Looper.getMainLooper())
    @JvmField val task: Any = DispatchRunnable(this, 1.toByte())
}

/** The decoder / idle monitor: a new item or a new decoder starts a fresh judgement. */
class IdleMonitor(gate: Gate, source: MessageTemplate, callback: PlaybackEventHandler) : StallDetector(source, callback, gate) {
    @JvmField val source: Any = source
    @JvmField val listener: Any = object : PlayerListener {
        override fun onMediaItemTransition(item: PlayerState?, reason: Int) = restart()
        override fun onRenderedFirstFrame() = restart()
    }
    fun restart() { reported = false; startedAt = now(); (samples as SampleDeque).clear() }
}

/** Live latency of the current stream (seconds), for the QoE report. */
open class LatencyStats {
    @JvmField var liveOffset = Double.NaN
    @JvmField var latency = 0.0
}

/** The QoE collector: latency, and the stream being played after a rebuild. */
class StreamInfoHolder : LatencyStats() {
    @JvmField var currentStream: Any? = null
    @JvmField var streamSwitched = false
}

/** The QoE reporter's state (DispatchRunnable kind 6). */
open class StatsReporter(@JvmField val player: MessageTemplate, @JvmField val latencyStats: LatencyStats?, @JvmField val tracker: PlaybackTracker) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val task = DispatchRunnable(this, 6.toByte())
    @JvmField var counters: PlaybackCounters? = null
    @JvmField var lastRendered = 0
    @JvmField var lastDropped = 0
    @JvmField var lastDroppedToKeyframe = 0
    @JvmField var rebufferCount = 0
    @JvmField var stallMs = 0L
    @JvmField var stallStart = 0L
    @JvmField var decoderName = "-"
    @JvmField var formatDesc = "-"
    @JvmField var ffmpegInfo = "0"
    @JvmField var softwareDecoding = false
    @JvmField var softwareVideo = false
}

/** The stall watchdog: counts rebuffers and the time spent in them between QoE reports. */
class StallWatchdog(player: MessageTemplate, live: Boolean, reload: Boolean, tracker: StreamInfoHolder?, ticker: PlaybackTracker) :
    StatsReporter(player, tracker, ticker) {
    private var wasReady = false
    @JvmField val listener: PlayerListener = object : PlayerListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == 2 && wasReady && player.getPlayWhenReady() && stallStart == 0L) { rebufferCount++; stallStart = now() }
            if (state != 2 && stallStart > 0L) { stallMs += now() - stallStart; stallStart = 0L }
            if (state == 3) wasReady = true
            if (state == 1 || state == 4) wasReady = false
        }
        override fun onMediaItemTransition(item: PlayerState?, reason: Int) { wasReady = false }
    }
    init { softwareVideo = reload }
}

/** The tunneling watchdog's state (DispatchRunnable kinds above 10): zap results, first frame, frozen or stuck playback. */
open class PlayerState2(@JvmField val player: MessageTemplate, @JvmField val zapListener: ZapListener, private val onTrouble: PlaybackEventHandler) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val task = DispatchRunnable(this, 19.toByte())
    @JvmField var zapChannel: String? = null
    @JvmField var awaitZapPosition = false
    @JvmField var zapStartPosition = -1L
    @JvmField var zapStartedAt = 0L
    @JvmField var tunneled = false
    @JvmField var firstFrameRendered = false
    @JvmField var stuckBufferSince = 0L
    @JvmField var playingSince = 0L
    @JvmField var lastPosition = 0L
    @JvmField var lastPositionAt = 0L
    @JvmField var counters: PlaybackCounters? = null
    @JvmField var lastRendered = 0
    @JvmField var renderAdvances = 0
    @JvmField var lastRenderAt = 0L
    @JvmField var lastRenderPosition = 0L

    // The audio error listener's state (AudioErrorListener over this watchdog).
    @JvmField val engine = player as PlayerEngine
    /** The reason of the rebuild this watchdog asked for; while one is pending, errors are not counted. */
    @JvmField var pendingRetry: String? = null
    @JvmField var audioFallbackApplied = false
    @JvmField var audioWatch = false
    /** What the listener learnt about the decoders ("ffmpeg-audio": an FFmpeg audio decoder runs). */
    @JvmField val settings = HashMap<String, Any>()
    @JvmField val errorStats = ErrorStats()
    @JvmField var firstFrameShown = false
    @JvmField var rebuildPending = false

    private fun reset() { playingSince = 0L; stuckBufferSince = 0L; counters = null; renderAdvances = 0 }
    /** The audio path failed to start: tunneling is struck off (the player is rebuilt without it). */
    fun applyFallback(reason: String) { audioFallbackApplied = true; recover(reason) }
    /** Renderer errors keep coming: the player is rebuilt. */
    fun retry(reason: String) { pendingRetry = reason; recover(reason) }
    /** A seek moves the position on purpose: the frozen / stuck judgement starts again from here. */
    fun handleSeek() { lastPosition = player.getCurrentPosition(); lastPositionAt = SystemClock.elapsedRealtime(); stuckBufferSince = 0L }
    /** Tunneled playback is in trouble: tunneling is struck off. */
    fun recover(reason: String) { reset(); onTrouble.invoke(reason, true) }
    /** A VOD stream keeps buffering with enough buffered: tunneling is turned off without a strike. */
    fun recoverStuckBuffer(reason: String) { reset(); onTrouble.invoke(reason, false) }
}

/** The rebind monitor: a new item starts a zap to judge, and a first frame is noted. */
class RebindMonitor(gate: Gate, source: MessageTemplate, callback: PlaybackEventHandler) : PlayerState2(source, gate, callback) {
    @JvmField val source = source
    @JvmField var lastLoggedAt = 0L
    @JvmField val listener: PlayerListener = object : PlayerListener {
        override fun onMediaItemTransition(item: PlayerState?, reason: Int) {
            firstFrameRendered = false
            zapChannel = channelOf(item); zapStartedAt = now(); zapStartPosition = -1L; awaitZapPosition = true
        }
        override fun onRenderedFirstFrame() { firstFrameRendered = true }
        override fun onPlayerError(error: PlaybackException) { zapChannel?.let { zapChannel = null; zapListener.onZapResult(it, false) } }
    }
}
