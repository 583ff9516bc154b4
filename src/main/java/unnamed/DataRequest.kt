package unnamed

/** A favourite: one tab-separated line KIND, id, name, cover, logo, epg (AppStateRepository.parseEntries). */
data class DataRequest(
    val kind: ContentKind,
    val id: String,
    val name: String,
    val coverUrl: String?,
    val logoUrl: String?,
    val epgId: String?,
)

enum class ContentKind { LIVE, MOVIE, SERIES }
