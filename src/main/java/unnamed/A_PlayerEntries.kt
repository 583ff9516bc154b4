package unnamed

// The ExoPlayer screen's launch request and its entries.

/** One playable entry: URL, title and the key its position is saved under. */
class MediaEntry(@JvmField val url: String, @JvmField val title: String, @JvmField val resumeKey: String?)

open class PlaybackRequest(@JvmField val items: List<*>, @JvmField val startIndex: Int, @JvmField val poster: String?, @JvmField val live: Boolean) {
    /** The media URI when the request is Media3's MediaItem.RequestMetadata (RequestInfo), which the code names alike. */
    @JvmField var uri: android.net.Uri? = null
}

/** A live channel in the zapping queue (ChannelEntry is one). */
open class StreamItem(@JvmField val id: Long, @JvmField val title: String, @JvmField val poster: String?, @JvmField val url: String)

/** The account a channel queue was taken from (Channel). */
interface NavState

/** A zapping queue taken from StreamQueue: its account, entries and start index (TakenSelection sets them). */
open class QueueSelection {
    @JvmField var session: NavState? = null
    @JvmField var entries: List<*> = emptyList<Any?>()
    @JvmField var index = 0
}
