package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Title and description come Base64-encoded; timestamps are epoch seconds as text. */
@JsonClass(generateAdapter = true)
data class EpgListing(
    val title: String? = null,
    val description: String? = null,
    @Json(name = "start_timestamp") val startTimestamp: String? = null,
    @Json(name = "stop_timestamp") val stopTimestamp: String? = null,
    @Json(name = "now_playing") val nowPlaying: Int? = null,
    @Json(name = "has_archive") val hasArchive: Int? = null,
)
