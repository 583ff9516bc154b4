package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Search response without a match: the query together with the closest
 * items and the live items.
 */
@JsonClass(generateAdapter = true)
data class SearchNotFound(
    val query: String? = null,
    val closest: List<SearchItem> = emptyList(),
    @Json(name = "live_now") val liveNow: List<SearchItem> = emptyList(),
)
