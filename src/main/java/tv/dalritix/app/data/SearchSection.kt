package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

/**
 * A result section with an [id], a display [title] and its [items].
 */
@JsonClass(generateAdapter = true)
data class SearchSection(
    val id: String? = null,
    val title: String? = null,
    val items: List<SearchItem> = emptyList(),
)
