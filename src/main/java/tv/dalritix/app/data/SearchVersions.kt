/*
 * Search items under an optional group label; items default to empty when absent.
 */
package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchVersions(
    val group: String? = null,
    val items: List<SearchItem> = emptyList(),
)
