package unnamed

/** One channel of the zapping queue handed from the channel list to the player (StreamQueue). */
data class ChannelEntry(@JvmField val id: Long, @JvmField val title: String, @JvmField val poster: String?, @JvmField val url: String)

typealias QueueItem = ChannelEntry
typealias PlaybackQueue = StreamQueue
