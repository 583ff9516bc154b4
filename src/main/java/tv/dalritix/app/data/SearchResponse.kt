package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A search response. Always carries the per-type buckets [live]/[movies]/[series]. When
 * [sections] is present, [displaySections] returns it as is; otherwise it builds a
 * channels→movies→series fallback from the per-type buckets.
 */
@JsonClass(generateAdapter = true)
data class SearchResponse(
    val live: List<LiveStream>    = emptyList(),
    val movies: List<VodStream>   = emptyList(),
    val series: List<SeriesItem>  = emptyList(),
    val sections: List<SearchSection>? = null,

    @Json(name = "vx_match") val match: String? = null,

    @Json(name = "corrected_query") val correctedQuery: String? = null,

    @Json(name = "not_found") val notFound: SearchNotFound? = null,

    @Json(name = "search_id") val searchId: String? = null,
) {
    /** True when nothing matched in any bucket. */
    val isEmpty: Boolean get() = live.size + movies.size + series.size == 0

    /** Total result count across buckets. */
    val total: Int get() = live.size + movies.size + series.size

    /**
     * Sections in backend order when present. Otherwise falls back to channels, movies and
     * series built from the per-type buckets. Empty sections are omitted.
     */
    fun displaySections(): List<SearchSection> {
        // A non-null sections list wins outright, even when it is empty, and the per-type buckets
        // are then ignored. Empty sections inside it are kept, since the filter below applies only
        // to the fallback.
        sections?.let { return it }

        // Order here is the display order: channels, movies, series. Series entries fill seriesId
        // and cover rather than streamId, and set no streamType. Only movies get containerExtension and
        // rating, and only live entries get epgChannelId.
        val fallback = listOf(
            SearchSection(
                id = "channels",
                title = "Live TV",
                items = live.map { s ->
                    SearchItem(
                        streamId            = s.streamId,
                        streamType          = "live",
                        name                = s.name,
                        streamIcon          = s.streamIcon,
                        categoryId          = s.categoryId,
                        directSource        = s.directSource,
                        epgChannelId        = s.epgChannelId,
                    )
                },
            ),
            SearchSection(
                id = "movies",
                title = "Movies",
                items = movies.map { m ->
                    SearchItem(
                        streamId            = m.streamId,
                        streamType          = "movie",
                        name                = m.name,
                        streamIcon          = m.streamIcon,
                        categoryId          = m.categoryId,
                        containerExtension  = m.containerExtension,
                        rating              = m.rating,
                        directSource        = m.directSource,
                    )
                },
            ),
            SearchSection(
                id = "series",
                title = "Series",
                items = series.map { s ->
                    SearchItem(
                        seriesId    = s.seriesId,
                        name        = s.name,
                        cover       = s.cover,
                        plot        = s.plot,
                        categoryId  = s.categoryId,
                    )
                },
            ),
        )

        // Drops buckets with no items, so for 3 live, 0 movies and 2 series, two sections come
        // back: channels, then series.
        return fallback.filter { it.items.isNotEmpty() }
    }
}
