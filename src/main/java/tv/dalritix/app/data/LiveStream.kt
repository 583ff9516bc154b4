/*
 * Moshi model of a live stream, mapping snake_case JSON keys onto properties.
 */
package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only streamId and name are required; the rest default to null.
 */
@JsonClass(generateAdapter = true)
data class LiveStream(
    @Json(name = "stream_id") val streamId: Long,
    val name: String,
    @Json(name = "stream_icon") val streamIcon: String? = null,
    @Json(name = "epg_channel_id") val epgChannelId: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "direct_source") val directSource: String? = null,
    val num: Int? = null,
)
