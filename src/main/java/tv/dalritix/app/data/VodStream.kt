package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodStream(
    @Json(name = "stream_id") val streamId: Long,
    val name: String,
    @Json(name = "stream_icon") val streamIcon: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "container_extension") val containerExtension: String? = null,
    val rating: String? = null,
    @Json(name = "direct_source") val directSource: String? = null,
)
