package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodInfo(
    val info: VodInfoDetail? = null,
    @Json(name = "movie_data") val movieData: MovieData? = null,
)
