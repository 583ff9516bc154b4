// Stand-in for Media3 common: MediaItem and its parts, MediaMetadata, ImmutableList, Assertions, Timeline, VideoSize,
// PlaybackParameters, Player.Listener and the track-selection parameters, under the renamed names the app uses.
package unnamed

import android.net.Uri
import androidx.media3.common.PlaybackException
import java.util.UUID

/** Assertions. */
object PlaybackUtil {
    @JvmStatic fun checkArgument(ok: Boolean) = require(ok)
    @JvmStatic fun checkState(ok: Boolean) = check(ok)
}

/** ImmutableList (GroupListType and Measurement are the same list under the names the callers use). */
open class GroupList(items: List<Any?>) : java.util.AbstractList<Any?>() {
    private val items = items.toList()
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]
    companion object {
        @JvmField val EMPTY = GroupListType(emptyList())
        @JvmStatic fun of(vararg e: Any?): GroupList = GroupList(e.toList())
    }
}
open class GroupListType(items: List<Any?>) : GroupList(items)
class Measurement(items: List<Any?>) : GroupListType(items) {
    companion object { @JvmField val DEFAULT = Measurement(emptyList()) }
}

/** MediaItem.ClippingConfiguration.Builder and ClippingConfiguration. */
class MediaItemBuilder { @JvmField var startPositionMs = 0L }
class PlaylistMetadata(b: MediaItemBuilder) { @JvmField val startPositionMs = b.startPositionMs }

/** MediaItem.DrmConfiguration.Builder and DrmConfiguration. */
class EmbeddedConfigBuilder { @JvmField var uuid: UUID? = null; @JvmField var licenseUri: Uri? = null }
class DrmConfig(b: EmbeddedConfigBuilder) { @JvmField val uuid: UUID = b.uuid!!; @JvmField val licenseUri = b.licenseUri }

/** MediaItem.LiveConfiguration.Builder and LiveConfiguration. */
class LoadControlBuilder {
    @JvmField var targetOffsetMs = C_TIME_UNSET
    @JvmField var minOffsetMs = C_TIME_UNSET
    @JvmField var maxOffsetMs = C_TIME_UNSET
    @JvmField var minPlaybackSpeed = -Float.MAX_VALUE
    @JvmField var maxPlaybackSpeed = -Float.MAX_VALUE
}
class LoadControlConfig(b: LoadControlBuilder) {
    @JvmField val targetOffsetMs = b.targetOffsetMs
    @JvmField val minOffsetMs = b.minOffsetMs
    @JvmField val maxOffsetMs = b.maxOffsetMs
    @JvmField val minPlaybackSpeed = b.minPlaybackSpeed
    @JvmField val maxPlaybackSpeed = b.maxPlaybackSpeed
    fun buildUpon() = LoadControlBuilder().also {
        it.targetOffsetMs = targetOffsetMs; it.minOffsetMs = minOffsetMs; it.maxOffsetMs = maxOffsetMs
        it.minPlaybackSpeed = minPlaybackSpeed; it.maxPlaybackSpeed = maxPlaybackSpeed
    }
}

/** MediaMetadata (TrackMetadata for the bitmap loaders, PlaybackMetadata on an item, MediaMetadataHolder when built). */
open class TrackMetadata(@JvmField val title: CharSequence?, @JvmField val artworkUri: Uri?, @JvmField val artworkData: ByteArray?)
open class PlaybackMetadata(title: CharSequence?, artworkUri: Uri?) : TrackMetadata(title, artworkUri, null)
class MediaMetadataBuilder : MetadataBuilder {
    @JvmField var title: CharSequence? = null; @JvmField var artworkUri: Uri? = null
    @JvmField var artworkData: ByteArray? = null; @JvmField var artworkDataType: Int? = null
    /** Keeps the first picture, or a front cover (type 3) over any other. */
    override fun setArtworkData(pictureType: Int, data: ByteArray?) {
        if (artworkData == null || pictureType == 3 || artworkDataType != 3) { artworkData = data?.clone(); artworkDataType = pictureType }
    }
}
class MediaMetadataHolder(b: MediaMetadataBuilder) : PlaybackMetadata(b.title, b.artworkUri)

/** MediaItem.LocalConfiguration: MediaLocation, MediaSource as the service reads it (whose location is itself),
 *  PlaybackSource as the activity builds it. */
open class MediaLocation(@JvmField val uri: Uri?)
open class MediaSource(uri: Uri?) : MediaLocation(uri) { @JvmField val location: MediaLocation = this }
class PlaybackSource(uri: Uri, @JvmField val mimeType: String?, @JvmField val drmConfiguration: DrmConfig?, ads: Any?, streamKeys: List<*>,
                     customCacheKey: String?, @JvmField val subtitleConfigurations: GroupList, imageDurationMs: Long) : MediaSource(uri)

/** MediaItem.SubtitleConfiguration. */
class SubtitleTrack(@JvmField val uri: Uri, @JvmField val mimeType: String?)

/** MediaItem.RequestMetadata, built from its builder (RegistryHandle of kind 23); PlaybackTracker names it PlaybackRequest. */
open class RequestInfo(uri: Uri?, @JvmField val extras: android.os.Bundle?) : PlaybackRequest(emptyList<Any>(), 0, null, false) {
    init { this.uri = uri }
    constructor(builder: RegistryHandle) : this(builder.uri, builder.extras)
    companion object { @JvmField val EMPTY = RequestInfo(null, null) }
}

/** MediaItem. */
class PlayerState(@JvmField val id: String, @JvmField val clipping: PlaylistMetadata, @JvmField val source: PlaybackSource?,
                  liveConfiguration: LoadControlConfig, @JvmField val metadata: PlaybackMetadata, @JvmField val requestInfo: RequestInfo) {
    @JvmField val mediaSource = source
    @JvmField val requestMetadata = requestInfo
}

/** C.TIME_UNSET. */
const val C_TIME_UNSET = -9223372036854775807L

/** VideoSize. */
class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int) {
    companion object { @JvmField val UNKNOWN = VideoDimensions(0, 0) }
}

/** Format: a track's properties (-1 where the stream does not tell). */
class TrackFormat(@JvmField val label: String?, @JvmField val language: String?, @JvmField val codecs: String?) {
    /** A video track's sample MIME type, where the container names its codec. */
    @JvmField var sampleMimeType: String? = null
    @JvmField val width = -1
    @JvmField val height = -1
    @JvmField val frameRate = -1f
    @JvmField val bitrate = -1
    @JvmField val channelCount = -1
    @JvmField val selectionFlags = 0
}
/** TrackGroup: tracks of one type (1 audio, 2 video, 3 text) that play the same content. */
class MediaTrackGroup(@JvmField val type: Int, @JvmField val formats: List<TrackFormat>) { @JvmField val length = formats.size }
/** Tracks.Group: a track group with which of its tracks play; every track here is supported. */
class PageRequest(@JvmField val format: MediaTrackGroup, @JvmField val selected: BooleanArray) {
    @JvmField val count = format.length
    /** getMediaTrackGroup, as LoadPageTask names it. */
    @JvmField val key = format
    fun getTrack(index: Int) = format.formats[index]
    fun isSupported(index: Int) = index in 0 until count
}
/** Tracks (TracksInfo; PlayerTracks as the player returns it): the current item's track groups. */
open class TracksInfo(@JvmField val groups: GroupList) {
    fun containsType(type: Int) = groups.any { (it as PageRequest).format.type == type }
}
class PlayerTracks(groups: GroupList) : TracksInfo(groups) { companion object { @JvmField val EMPTY = PlayerTracks(GroupList(emptyList())) } }

/** DecoderCounters. */
class PlaybackCounters {
    @JvmField var renderedFrames = 0
    @JvmField var droppedFrames = 0
    @JvmField var droppedToKeyframe = 0
    @JvmField var maxConsecutiveDropped = 0
}

/** PlaybackParameters. */
class SpeedChange(@JvmField val speed: Float, @JvmField val pitch: Float)

/** Timeline with one window per media item. */
class PlaybackTimeline(private val windows: List<Window>) {
    class Window {
        @JvmField var live = false
        @JvmField var durationMs = C_TIME_UNSET
        fun isLive() = live
    }
    fun isEmpty() = windows.isEmpty()
    fun getWindow(index: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        window.live = windows[index].live; window.durationMs = windows[index].durationMs
        return window
    }
}

/** Player.Listener (LifecycleListener is the activity's name for it). */
interface PlayerListener {
    fun onPlaybackStateChanged(state: Int) {}
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    fun onIsPlayingChanged(isPlaying: Boolean) {}
    fun onPlayerError(error: PlaybackException) {}
    fun onMediaItemTransition(item: PlayerState?, reason: Int) {}
    fun onVideoSizeChanged(size: VideoDimensions) {}
    fun onPlaybackParametersChanged(parameters: SpeedChange) {}
    fun onRenderedFirstFrame() {}
    fun onCues(cues: List<*>) {}
    fun onLoadingChanged(isLoading: Boolean) {}
    fun onIsLoadingChanged(isLoading: Boolean) {}
    fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {}
    fun onSuppressionReasonChanged(reason: Int) {}
    fun onErrorChanged(error: PlaybackException?) {}
    fun onSelectionChanged(tracks: Any?) {}
    // The same events under the names (and argument order) the listener-set copies use.
    fun onPlaybackStatusChanged(state: Int) = onPlaybackStateChanged(state)
    fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) = onPlayWhenReadyChanged(playWhenReady, reason)
    fun onParametersChanged(parameters: SpeedChange) = onPlaybackParametersChanged(parameters)
    fun onError(error: PlaybackException?) { if (error != null) onPlayerError(error) }
    /** The player-change callback under the name StartupInitializer overrides. */
    fun onChange(change: PlayerChange) {}
}
/** The change StartupInitializer is told of; the copies only pass it. */
interface PlayerChange
interface LifecycleListener : PlayerListener {
    /** A listener event that hands on one value (the merged copies' ConsumerAdapter2); no-op by default like the others. */
    fun bind(target: Any?) {}
    /** onMediaMetadataChanged and onPlaylistMetadataChanged as the merged copies' ConsumerAdapter names them; no-ops by default. */
    fun onBind(mediaMetadata: TrackMetadata?) {}
    fun onUnbind(playlistMetadata: TrackMetadata?) {}
}

/** TrackSelectionParameters (SelectionParameters; HttpClient as the service names it), DefaultTrackSelector.Parameters
 *  (TrackParameters) and their builders (SelectionBuilder, TrackParametersBuilder). */
open class SelectionParameters(b: SelectionBuilder) {
    @JvmField val tunnelingEnabled: Boolean = b.tunnelingEnabled
    @JvmField val preferredAudioLanguage: String? = b.audioLanguage
    @JvmField val preferredTextLanguage: String? = b.textLanguage
    @JvmField val disabledTrackTypes: Set<Int> = b.disabled.toSet()
    @JvmField val disabledTypes = disabledTrackTypes
    /** The overrides by track group; the sheet reads them as a list through the cache. */
    @JvmField val overrides: Map<MediaTrackGroup, TrackOverride> = LinkedHashMap(b.overrides)
    @JvmField val overrideCache = TrackCache(overrides)
    fun buildUpon(): SelectionBuilder = SelectionBuilder(this)
}
open class HttpClient(b: SelectionBuilder) : SelectionParameters(b) {
    /** buildUpon, as LoadPageTask names it. */
    fun newBuilder() = PayloadBuilder(this)
}
class TrackParameters(b: SelectionBuilder) : HttpClient(b) { companion object { @JvmField val DEFAULT = TrackParameters(SelectionBuilder(null)) } }
open class SelectionBuilder(p: SelectionParameters?) {
    @JvmField var tunnelingEnabled: Boolean = p?.tunnelingEnabled ?: false
    internal var audioLanguage: String? = p?.preferredAudioLanguage
    internal var textLanguage: String? = p?.preferredTextLanguage
    internal val disabled: MutableSet<Int> = p?.disabledTrackTypes?.toMutableSet() ?: mutableSetOf()
    internal val overrides: MutableMap<MediaTrackGroup, TrackOverride> = LinkedHashMap(p?.overrides ?: emptyMap())
    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean): SelectionBuilder = apply { if (disabled) this.disabled.add(trackType) else this.disabled.remove(trackType) }
    /** Replaces the override of the same track group. */
    fun setOverride(o: TrackOverride): SelectionBuilder = apply { overrides[o.group] = o }
    fun clearOverridesOfType(type: Int): SelectionBuilder = apply { overrides.values.removeAll { it.type == type } }
    open fun build(): SelectionParameters = TrackParameters(this)
}
/** The builder as LoadPageTask names it: setPageQuery = setOverrideForType. */
class PayloadBuilder(p: HttpClient) : SelectionBuilder(p) {
    fun setPageQuery(query: PageQuery): PayloadBuilder = apply { setOverride(query) }
    override fun build(): HttpClient = TrackParameters(this)
}
class TrackParametersBuilder(p: SelectionParameters) : SelectionBuilder(p) {
    /** setPreferredAudioLanguage. */
    fun setProxyHost(language: String) { audioLanguage = language }
    fun clearProxyHost() { audioLanguage = null }
    /** setPreferredTextLanguage. */
    fun setProxyPort(language: String?) { textLanguage = language }
    /** setTrackTypeDisabled. */
    fun setOption(trackType: Int, disabled: Boolean) { setTrackTypeDisabled(trackType, disabled) }
}
/** TrackSelectionOverride: these tracks of the group play. */
open class TrackOverride(@JvmField val group: MediaTrackGroup, trackIndex: Int) {
    constructor(source: PageRequest, trackIndex: Int) : this(source.format, trackIndex)
    @JvmField val trackIndices = listOf(trackIndex)
    @JvmField val type = group.type
}
/** TrackSelectionOverride as LoadPageTask names it. */
class PageQuery(group: MediaTrackGroup, trackIndex: Int) : TrackOverride(group, trackIndex)
/** ImmutableMap's values view, built once (TrackCache) as a list (TrackList). */
class TrackCache(private val map: Map<*, TrackOverride>) {
    @JvmField var cachedList: TrackList? = null
    fun buildList() = TrackList(map.values.toList())
}
class TrackList(items: List<Any?>) : GroupList(items) {
    companion object { @JvmStatic fun copyOf(items: Collection<*>) = TrackList(items.toList()) }
}

/** Media3's Cue as the cue encoder (ArrangementSpec.toParcelBytes) reads it: its bundle and its bitmap. */
class ImageEntry(@JvmField val text: CharSequence?, @JvmField val bitmap: android.graphics.Bitmap?) {
    fun toBundle() = android.os.Bundle().apply { if (text != null) putCharSequence("0", text) }

    companion object {
        const val BITMAP_BYTES_KEY = "14"
    }
}
