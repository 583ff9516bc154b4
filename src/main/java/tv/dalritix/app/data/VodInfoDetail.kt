package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodInfoDetail(
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    @Json(name = "releasedate") val releaseDate: String? = null,
    val duration: String? = null,
    @Json(name = "movie_image") val movieImage: String? = null,
)
