package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Episode(
    val id: String,
    val title: String? = null,
    @Json(name = "container_extension") val containerExtension: String? = null,
    @Json(name = "episode_num") val episodeNum: Int? = null,
    val season: Int? = null,
) {
    /** The title, or "Episode <n>" when it is blank. */
    val displayName: String
        get() = title?.takeIf { it.isNotBlank() } ?: "Episode ${episodeNum ?: ""}"
}
