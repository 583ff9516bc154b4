/*
 * Moshi request body sending device_code, serialized from the deviceCode property.
 */
package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PairPollRequest(
    @Json(name = "device_code") val deviceCode: String,
)
