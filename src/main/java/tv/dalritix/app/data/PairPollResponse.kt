/*
 * Moshi model of a poll reply; status and token may be absent.
 */
package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PairPollResponse(
    val status: String? = null,
    val token: String? = null,
)
