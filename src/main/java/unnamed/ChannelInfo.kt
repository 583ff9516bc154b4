package unnamed

/** A progress record: one tab-separated line id, title, url, poster, position, duration, updatedAt. */
data class ChannelInfo(
    val id: String,
    val title: String,
    val url: String,
    val poster: String?,
    val count: Long,
    val duration: Long,
    val updatedAt: Long,
)
