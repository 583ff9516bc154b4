/*
 * Moshi model: channels maps string keys to ChannelHealth, defaulting empty.
 */
package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthResponse(
    val channels: Map<String, ChannelHealth> = emptyMap(),
)
