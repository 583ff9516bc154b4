/*
 * Moshi model mapping stream_id, name and container_extension; every field is optional and
 * defaults to null.
 */
package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieData(
    @Json(name = "stream_id") val streamId: Long? = null,
    val name: String? = null,
    @Json(name = "container_extension") val containerExtension: String? = null,
)
