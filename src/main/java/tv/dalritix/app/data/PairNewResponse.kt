/*
 * Moshi model of a pairing start reply carrying device and user codes plus optional verification
 * URIs.
 */
package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * interval defaults to 5 and expires_in to 900 when absent.
 */
@JsonClass(generateAdapter = true)
data class PairNewResponse(
    @Json(name = "device_code") val deviceCode: String,
    @Json(name = "user_code") val userCode: String,
    @Json(name = "verification_uri") val verificationUri: String? = null,
    @Json(name = "verification_uri_complete") val verificationUriComplete: String? = null,
    val interval: Int = 5,
    @Json(name = "expires_in") val expiresIn: Int = 900,
)
