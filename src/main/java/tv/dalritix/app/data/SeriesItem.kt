/*
 * A series entry; seriesId and name have no defaults, so JSON lacking either fails to decode.
 */
package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * displaySections copies these fields into SearchItem entries for the series fallback section.
 */
@JsonClass(generateAdapter = true)
data class SeriesItem(
    @Json(name = "series_id")   val seriesId:   Long,
    val name: String,
    val cover:      String?  = null,
    val plot:       String?  = null,
    @Json(name = "category_id") val categoryId: String?  = null,
)
