package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbSearch(
    val results: List<TmdbResult> = emptyList(),
)
