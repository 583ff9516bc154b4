package unnamed

/** A programme; start and end in epoch milliseconds. */
data class EpgItem(
    val title: String,
    val description: String,
    val start: Long,
    val end: Long,
    val nowPlaying: Boolean,
    val hasArchive: Boolean,
)

data class TmdbCacheEntry(val result: tv.dalritix.app.data.TmdbResult?)
