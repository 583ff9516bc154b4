package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceKeyDto(
    val id: Long? = null,
    val label: String? = null,
    val server: String,
    val username: String,
    val password: String,
)
