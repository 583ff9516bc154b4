/*
 * Free-text plot, cast, director and genre for a series, each null when absent.
 */
package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesInfoDetail(
    val plot:     String? = null,
    val cast:     String? = null,
    val director: String? = null,
    val genre:    String? = null,
)
