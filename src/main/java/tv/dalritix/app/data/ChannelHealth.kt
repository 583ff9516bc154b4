package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelHealth(
    val s: String? = null,
    val since: Long? = null,
    val event: Boolean? = null,
    val age: Double? = null,
)
