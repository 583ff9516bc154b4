// Stand-in for Media3's ExoPlayer: Player (Repository), the player implementation (PlayerEngine, MessageTemplate as built),
// ExoPlayer.Builder (PlayerBuilder) and the pieces the builder takes (renderers factory options, track selector, load
// control, seek parameters, audio attributes, analytics listener). The player holds its media items, goes
// IDLE -> BUFFERING -> READY once its data source answers the item's URL (else IDLE with a PlaybackException), advances
// its position with the clock while playing, seeks, and tells its listeners on the looper it was built on.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

/** Player. */
interface Repository {
    fun getPlayWhenReady(): Boolean
    fun getMediaItemCount(): Int
    fun removeEventListener(listener: PlaybackEventListener)
    fun getTracks(): TracksInfo
    fun getSelectionParameters(): SelectionParameters
    fun setSelectionParameters(parameters: SelectionParameters)
    /** setTrackSelectionParameters, as LoadPageTask names it. */
    fun update(parameters: HttpClient) = setSelectionParameters(parameters)
    fun getPlaybackParameters(): SpeedChange
    fun setPlaybackParameters(parameters: SpeedChange)
}

/** AnalyticsListener.EventTime and AnalyticsListener. */
class EventTime(realtimeMs: Long, @JvmField val mediaItemIndex: Int, @JvmField val currentPlaybackPositionMs: Long) : Player()
interface PlaybackEventListener {
    fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {}
    fun onPlayerError(eventTime: EventTime, error: PlaybackException) {}
    fun onLoadCompleted(eventTime: EventTime, bytesLoaded: Long, loadDurationMs: Long) {}
    fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) {}
    /** onAudioDecoderInitialized / onVideoDecoderInitialized: the decoder's name. */
    fun onDecoderName(eventTime: EventTime, name: String) {}
    /** onRenderedFirstFrame: the output the frame went to. */
    fun onFirstFrame(eventTime: EventTime, surface: Any) {}
    fun onPositionDiscontinuity(reason: Int, eventTime: EventTime, oldPosition: PositionInfo, newPosition: PositionInfo) {}
    fun onAudioInputFormatChanged(eventTime: EventTime, format: FormatInfo) {}
}
/** Player.PositionInfo: an item and a position in it. */
class PositionInfo(@JvmField val mediaItemIndex: Int, @JvmField val positionMs: Long)
/** Format (of an input track): its sample MIME type. */
class FormatInfo(@JvmField val sampleMimeType: String?)

/** DefaultRenderersFactory as the service fills it in. */
class PlayerBuilderOptions(flags: Int) {
    @JvmField var context: Context? = null
    @JvmField var extensionRendererMode = 0
    @JvmField var mediaSourceFactory: Any? = null
    @JvmField var tracker: Any? = null
    @JvmField var renderersFactory: Any? = null
    @JvmField var enableDecoderFallback = false
}
/** MediaCodecSelector.DEFAULT. */
object FactoryDefaults { @JvmField val DEFAULT: Any = FactoryDefaults }
/** The codec adapter factory and its two option sets; buildVideoRenderer is DefaultRenderersFactory.buildVideoRenderers as
 *  the app overrides it: its video renderer retimes MPEG-4 Part 2 / DivX output. */
class SelectorOptions(@JvmField val kind: Byte)
class RendererFactoryAdapter(private val context: Context, @JvmField val first: SelectorOptions, @JvmField val second: SelectorOptions, kind: Byte) {
    fun buildVideoRenderer(): VideoRenderer = DivxTimestampRenderer(RendererConfig(context))
}
/** Supplier of a builder part. */
class FactoryAdapter(private val value: Any, @JvmField val kind: Byte) { fun get(): Any = value }

/** DefaultTrackSelector. */
class TrackSelector(context: Context) {
    private var parameters = TrackParameters.DEFAULT
    fun getConfig(): TrackParameters = parameters
    fun setConfig(p: TrackParameters) { parameters = p }
}

/** DefaultAllocator, DefaultLoadControl (BufferConfig) and the LoadControl the builder takes. ArgumentReader is also the
 *  renamed name of Compose's OperationArgContainer: an operation's int and object arguments. */
class ArgumentReader {
    @JvmField var ints = IntArray(0)
    @JvmField var objects = arrayOfNulls<Any?>(0)
    fun readInt(index: Int) = ints[index]
    fun get(index: Int) = objects[index]
    fun getArgument(index: Int) = get(index)
    fun argumentAt(index: Int) = get(index)
}
class BufferConfig(allocator: ArgumentReader, @JvmField val minBufferMs: Int, minAudioBufferMs: Int, @JvmField val maxBufferMs: Int, maxAudioBufferMs: Int,
                   @JvmField val bufferForPlaybackMs: Int, bufferForPlaybackAudioMs: Int, @JvmField val bufferForPlaybackAfterRebufferMs: Int,
                   rebufferAudioMs: Int, prioritizeTimeOverSize: Boolean, targetBufferBytes: Map<*, *>) {
    companion object {
        @JvmStatic fun validate(value: Int, min: Int, name: String, minName: String) = require(value >= min) { "$name cannot be less than $minName" }
    }
}
class LoadControl(@JvmField val config: BufferConfig)
/** SeekParameters and AudioAttributes. */
class SeekOptions(toleranceBeforeUs: Long, @JvmField val toleranceAfterUs: Long)
class AudioSettings(@JvmField val contentType: Int, @JvmField val flags: Int, @JvmField val usage: Int, @JvmField val allowedCapturePolicy: Int,
                    spatializationBehavior: Int, isContentSpatialized: Boolean, handleFocus: Boolean)

/** ExoPlayer.Builder. */
class PlayerBuilder(@JvmField val context: Context, @JvmField val options: PlayerBuilderOptions) {
    @JvmField var built = false
    @JvmField var trackSelectorFactory: FactoryAdapter? = null
    @JvmField var mediaSourceFactory: FactoryAdapter? = null
    @JvmField var loadControlFactory: FactoryAdapter? = null
    @JvmField var seekOptions: SeekOptions? = null
    @JvmField var releaseTimeoutMs = 500
    @JvmField var attachTimeoutMs = 2000
    @JvmField var autoRetry = false
    @JvmField var audioSettings: AudioSettings? = null
    @JvmField var handleAudioBecomingNoisy = false
    @JvmField val looper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
}

/** The player implementation. */
open class PlayerEngine(builder: PlayerBuilder) : ExoPlayer {
    @JvmField val looper: Looper = builder.looper
    private val handler = Handler(looper)
    private val trackSelector = builder.trackSelectorFactory?.get() as? TrackSelector ?: TrackSelector(builder.context)
    private val dataSources: ConfigSource = (builder.mediaSourceFactory?.get() as? DataSourceFactory)?.dataSourceFactory
        ?: ContextSourceConfigFactory(builder.context)
    private val maxBufferMs = ((builder.loadControlFactory?.get() as? LoadControl)?.config?.maxBufferMs ?: 50000).toLong()
    private val listeners = CopyOnWriteArraySet<PlayerListener>()
    private val eventListeners = CopyOnWriteArraySet<PlaybackEventListener>()
    private val items = ArrayList<PlayerState>()
    private val windows = ArrayList<PlaybackTimeline.Window>()
    private var index = 0
    private var state = 1
    private var playWhenReady = false
    private var parameters = SpeedChange(1f, 1f)
    private var anchorPos = 0L
    private var anchorAt = 0L
    private var loadedSpanMs = 0L
    private var liveEdgePos = 0L
    private var liveEdgeAt = 0L
    private var loadToken = 0
    private var released = false
    private val endCheck = Runnable { onEndCheck() }
    private var firstFrame = false
    /** The loaded item's track groups: one video and one audio track, and a text track per side-loaded subtitle file. */
    private var trackGroups = emptyList<MediaTrackGroup>()
    /** The video decoder's counters; null while no video decoder runs (this stand-in decodes nothing). */
    @JvmField var decoderCounters: PlaybackCounters? = null
    /** The video renderer the renderers factory built: configured for each loaded item's video format (it builds the
     *  MediaFormat for its codec; nothing decodes) and reset on stop, seek and a new load; it gets no buffers. */
    @JvmField val videoRenderer: VideoRenderer? = (builder.options.renderersFactory as? RendererFactoryAdapter)?.buildVideoRenderer()
    /** The player's media metadata and playlist metadata, as ConsumerAdapter hands them to listeners (onBind / onUnbind).
     *  The stand-in reads no metadata from streams, so they hold what a caller sets. */
    @JvmField var primary: TrackMetadata? = null
    @JvmField var secondary: TrackMetadata? = null

    private fun now() = SystemClock.elapsedRealtime()
    private fun advancing() = state == 3 && playWhenReady
    private fun window() = windows.getOrNull(index)

    fun verifyThread() = check(Looper.myLooper() == looper) { "Player is accessed on the wrong thread" }
    fun checkThread() = verifyThread()

    // Listeners
    fun addListener(listener: PlayerListener) { listeners.add(listener) }
    fun removeListener(listener: PlayerListener) { listeners.remove(listener) }
    fun addEventListener(listener: PlaybackEventListener) { eventListeners.add(listener) }
    override fun removeEventListener(listener: PlaybackEventListener) { eventListeners.remove(listener) }
    private fun eventTime() = EventTime(now(), index, getCurrentPosition())

    /** Runs a change and then tells listeners what moved: play-when-ready, state, is-playing. */
    private inline fun change(block: () -> Unit) {
        val wasPlaying = isPlaying(); val oldState = state; val oldPwr = playWhenReady
        anchorPos = getCurrentPosition(); anchorAt = now()
        block()
        anchorAt = now()
        if (oldPwr != playWhenReady) listeners.forEach { it.onPlayWhenReadyChanged(playWhenReady, 1) }
        if (oldState != state) {
            listeners.forEach { it.onPlaybackStateChanged(state) }
            eventListeners.forEach { it.onPlaybackStateChanged(eventTime(), state) }
        }
        if (wasPlaying != isPlaying()) listeners.forEach { it.onIsPlayingChanged(isPlaying()) }
        if (isPlaying() && !firstFrame) {
            firstFrame = true
            listeners.forEach { it.onRenderedFirstFrame() }
            eventListeners.forEach { it.onFirstFrame(eventTime(), this) }
        }
        handler.removeCallbacks(endCheck)
        val duration = getDuration()
        if (advancing() && window()?.live == false && duration != C_TIME_UNSET)
            handler.postDelayed(endCheck, maxOf(0L, ((duration - anchorPos) / parameters.speed).toLong()))
    }

    private fun onEndCheck() {
        if (!advancing() || getCurrentPosition() < getDuration()) return
        if (index + 1 < items.size) moveTo(index + 1, 0L, 0) else change { anchorPos = getDuration(); state = 4 }
    }

    // Loading: the item's URL is opened through the data source on a worker; the result comes back on the looper.
    private fun load() {
        val token = ++loadToken
        firstFrame = false; trackGroups = emptyList()
        videoRenderer?.onReset()
        val uri = items.getOrNull(index)?.source?.uri
        loader.execute {
            val result: Any = try { probe(uri) } catch (e: PlaybackException) { e } catch (e: RuntimeException) { PlaybackException(e.message, e, 1000) }
            handler.post { if (token == loadToken && !released) loaded(result) }
        }
    }

    /** Opens the URL, sniffs the container and returns the window (live or VOD with its duration), the loaded span and the
     *  video's sample MIME type where the container names its codec. */
    private fun probe(uri: android.net.Uri?): Triple<PlaybackTimeline.Window, Long, String?> {
        if (uri == null) throw PlaybackException("No URI", null, 2005)
        val source = dataSources.getConfig()
        val started = now()
        val head = ByteArray(65536)
        var n = 0
        val headers: Map<String, List<String>>
        try {
            source.open(uri)
            while (n < head.size) { val r = source.read(head, n, head.size - n); if (r <= 0) break; n += r }
            headers = source.getResponseHeaders()
        } finally { source.close() }
        eventListeners.forEach { l -> handler.post { l.onLoadCompleted(eventTime(), n.toLong(), now() - started) } }
        val text = String(head, 0, minOf(n, 7))
        val window = PlaybackTimeline.Window()
        val headerDuration = headers.entries.firstOrNull { it.key.equals("X-Content-Duration", true) }?.value?.firstOrNull()?.toDoubleOrNull()
        return when {
            text == "#EXTM3U" -> {
                val playlist = String(head, 0, n)
                val span = Regex("#EXTINF:([0-9.]+)").findAll(playlist).sumOf { it.groupValues[1].toDouble() * 1000 }.toLong()
                window.live = !playlist.contains("#EXT-X-ENDLIST")
                if (!window.live) window.durationMs = span
                Triple(window, span, null)
            }
            n > 0 && head[0] == 0x47.toByte() || n > 8 && String(head, 4, 4) == "ftyp" || n > 4 && head[0] == 0x1A.toByte() && head[1] == 0x45.toByte() -> {
                window.live = uri.path.orEmpty().contains("/live/")
                if (!window.live && headerDuration != null) window.durationMs = (headerDuration * 1000).toLong()
                val tags = String(head, 0, n, Charsets.ISO_8859_1)
                Triple(window, if (window.live) 0L else maxBufferMs, videoCodecTags.firstOrNull { tags.contains(it.first) }?.second)
            }
            else -> throw PlaybackException("None of the available extractors could read the stream", null, 3003)
        }
    }

    private fun loaded(result: Any) {
        if (result is PlaybackException) {
            listeners.forEach { it.onPlayerError(result) }
            eventListeners.forEach { it.onPlayerError(eventTime(), result) }
            change { state = 1 }
            return
        }
        val (window, span, videoMime) = result as Triple<*, *, *>
        window as PlaybackTimeline.Window; span as Long; videoMime as String?
        if (index < windows.size) windows[index] = window
        loadedSpanMs = span
        trackGroups = listOf(MediaTrackGroup(2, listOf(TrackFormat(null, null, null))), MediaTrackGroup(1, listOf(TrackFormat(null, null, null)))) +
            items[index].source?.subtitleConfigurations.orEmpty().map { MediaTrackGroup(3, listOf(TrackFormat((it as SubtitleTrack).uri.lastPathSegment, null, null))) }
        val video = trackGroups[0].formats[0].apply { sampleMimeType = videoMime }
        if (videoRenderer != null && videoMime != null) {
            videoRenderer.codecInfo = CodecInfo(isTunneled())
            videoRenderer.getMediaFormat(video, videoMime, c2(video.width, video.height, -1),
                if (video.frameRate > 0f) video.frameRate * parameters.speed else -1f, false, 0)
        }
        change { state = 3; liveEdgePos = anchorPos + span; liveEdgeAt = now() }
    }

    private fun moveTo(newIndex: Int, positionMs: Long, reason: Int) {
        val changed = newIndex != index
        change {
            index = newIndex
            anchorPos = if (positionMs == C_TIME_UNSET) 0L else positionMs
            if (state == 2 || state == 3 || state == 4) { state = 2; load() }
        }
        if (changed) listeners.forEach { it.onMediaItemTransition(items.getOrNull(index), reason) }
    }

    // Playlist
    fun setMediaItems(list: List<*>, startIndex: Int, startPositionMs: Long) {
        val oldItem = getCurrentMediaItem()
        loadToken++
        items.clear(); items.addAll(list.map { it as PlayerState })
        windows.clear(); items.forEach { _ -> windows.add(PlaybackTimeline.Window()) }
        change {
            index = if (items.isEmpty()) 0 else startIndex.coerceIn(0, items.size - 1)
            anchorPos = if (startPositionMs == C_TIME_UNSET) 0L else startPositionMs
            if (state != 1) { state = if (items.isEmpty()) 4 else 2; if (items.isNotEmpty()) load() }
        }
        if (getCurrentMediaItem() !== oldItem) listeners.forEach { it.onMediaItemTransition(getCurrentMediaItem(), 3) }
    }
    fun setMediaItem(item: PlayerState) = setMediaItems(listOf(item), 0, C_TIME_UNSET)
    override fun getMediaItemCount() = items.size
    fun getMediaItemAt(i: Int): PlayerState = items[i]
    fun getCurrentMediaItemIndex() = index
    fun getCurrentMediaItem(): PlayerState? = items.getOrNull(index)
    fun isCurrentItemEmpty() = items.isEmpty()
    fun getCurrentTimeline() = PlaybackTimeline(windows.toList())
    fun hasNextMediaItem() = index + 1 < items.size
    fun hasPreviousMediaItem() = index > 0

    // Transport
    fun prepare() {
        if (state != 1) return
        change { state = if (items.isEmpty()) 4 else 2 }
        if (items.isNotEmpty()) load()
    }
    fun setPlayWhenReady(play: Boolean) = change { playWhenReady = play }
    fun play() = setPlayWhenReady(true)
    fun pause() = setPlayWhenReady(false)
    fun stop() { loadToken++; videoRenderer?.onReset(); change { state = 1 } }
    open fun release() { loadToken++; released = true; handler.removeCallbacksAndMessages(null); listeners.clear(); eventListeners.clear(); state = 1 }
    fun seekTo(positionMs: Long) = seekTo(index, positionMs)
    fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        if (mediaItemIndex != index) return moveTo(mediaItemIndex, positionMs, 2)
        val old = PositionInfo(index, getCurrentPosition())
        videoRenderer?.onReset()
        change { anchorPos = maxOf(0L, if (getDuration() == C_TIME_UNSET) positionMs else minOf(positionMs, getDuration())) }
        eventListeners.forEach { it.onPositionDiscontinuity(1, eventTime(), old, PositionInfo(index, anchorPos)) }
    }
    /** Live items rejoin at the live edge (loaded again); others go to their start. */
    fun seekToDefaultPosition() {
        if (window()?.live == true && state != 1) change { anchorPos = 0L; state = 2; load() } else seekTo(index, 0L)
    }
    fun seekToNext() { if (hasNextMediaItem()) moveTo(index + 1, 0L, 2) else if (window()?.live == true) seekToDefaultPosition() }
    fun seekToPrevious() { if (hasPreviousMediaItem() && getCurrentPosition() <= 3000L) moveTo(index - 1, 0L, 2) else seekTo(index, 0L) }
    override fun setPlaybackParameters(p: SpeedChange) {
        if (p.speed == parameters.speed && p.pitch == parameters.pitch) return
        change { parameters = p }
        listeners.forEach { it.onPlaybackParametersChanged(p) }
    }
    fun dispatch(p: SpeedChange) = setPlaybackParameters(p)
    override fun getPlaybackParameters() = parameters

    // State
    override fun getPlayWhenReady() = playWhenReady
    fun getPlaybackState() = state
    fun isPlaying() = advancing()
    fun getCurrentPosition(): Long {
        if (!advancing()) return anchorPos
        val pos = anchorPos + ((now() - anchorAt) * parameters.speed).toLong()
        val duration = getDuration()
        return if (duration != C_TIME_UNSET) minOf(pos, duration) else pos
    }
    fun getDuration(): Long = window()?.durationMs ?: C_TIME_UNSET
    fun getCurrentDuration() = getDuration()
    fun isLive() = window()?.live == true
    fun getBufferedPosition(): Long {
        if (state != 3) return getCurrentPosition()
        val duration = getDuration()
        val end = getCurrentPosition() + loadedSpanMs
        return if (duration != C_TIME_UNSET) minOf(end, duration) else end
    }
    fun getBufferedDuration() = getBufferedPosition() - getCurrentPosition()
    /** How far behind the live edge playback is; the edge moves on with the clock. */
    fun getCurrentLiveOffset(): Long =
        if (!isLive() || state == 1) C_TIME_UNSET else liveEdgePos + (now() - liveEdgeAt) - getCurrentPosition()
    fun getVideoSize() = VideoDimensions.UNKNOWN
    /** Without an override the first video and audio track play and no text track; a disabled type plays nothing. */
    fun getCurrentTracks(): PlayerTracks {
        val p = trackSelector.getConfig()
        return PlayerTracks(GroupList(trackGroups.map { g ->
            val chosen = p.overrides[g]?.trackIndices ?: if (g.type == 3) emptyList() else listOf(0)
            PageRequest(g, BooleanArray(g.length) { g.type !in p.disabledTrackTypes && it in chosen })
        }))
    }
    override fun getTracks(): TracksInfo = getCurrentTracks()
    override fun getSelectionParameters(): SelectionParameters = trackSelector.getConfig()
    override fun setSelectionParameters(parameters: SelectionParameters) = apply(parameters)
    fun getCurrentMediaSource(): MediaSource? = getCurrentMediaItem()?.source
    /** The position in the stream (live: from the start of the live window as loaded). */
    fun getStreamPosition() = getCurrentPosition()
    fun getPlaybackSuppressionReason() = 0
    fun isTunneled() = trackSelector.getConfig().tunnelingEnabled
    /** Audio errors are watched while tunneling: the tunneled audio path is the one whose initialisation fails. */
    fun isAudioWatchEnabled() = isTunneled()
    fun getConfig(): HttpClient = trackSelector.getConfig()
    fun apply(p: SelectionParameters) { trackSelector.setConfig(p as? TrackParameters ?: TrackParameters(SelectionBuilder(p))) }

    // The names PlaybackEventHandler and PlaybackTracker use.
    fun getCurrentState() = getCurrentMediaItem()
    fun getState() = state
    fun getItemCount() = items.size
    fun seekToDefault() = seekToDefaultPosition()

    private companion object {
        /** Video codecs as MP4 sample entries and Matroska codec IDs name them, and the sample MIME type of each. */
        val videoCodecTags = listOf("V_MPEG4/ISO/AVC" to "video/avc", "V_MPEG4/ISO/" to "video/mp4v-es", "V_MPEGH/ISO/HEVC" to "video/hevc",
            "mp4v" to "video/mp4v-es", "avc1" to "video/avc", "avc3" to "video/avc", "hvc1" to "video/hevc", "hev1" to "video/hevc")
        val loader = Executors.newCachedThreadPool { r -> Thread(r, "player-loader").apply { isDaemon = true } }
    }
}

/** The factory a player without a media source factory reads through. */
private class ContextSourceConfigFactory(private val context: Context) : ConfigSource {
    override fun getConfig(): ConfigValue = ContextSourceConfig(context, HttpConfigSource().getConfig())
}

/** ExoPlayer as built by PlayerBuilder. */
class MessageTemplate(builder: PlayerBuilder) : PlayerEngine(builder)
