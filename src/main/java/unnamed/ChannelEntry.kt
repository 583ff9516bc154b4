package unnamed

/** One channel of the zapping queue handed from the channel list to the player (StreamQueue). */
class ChannelEntry(id: Long, title: String, poster: String?, url: String) : StreamItem(id, title, poster, url)

typealias QueueItem = ChannelEntry
typealias PlaybackQueue = StreamQueue
