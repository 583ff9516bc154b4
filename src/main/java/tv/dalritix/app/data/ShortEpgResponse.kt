/*
 * Wraps the listings read from the JSON key epg_listings, empty when it is missing.
 */
package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortEpgResponse(
    @Json(name = "epg_listings") val listings: List<EpgListing> = emptyList(),
)
