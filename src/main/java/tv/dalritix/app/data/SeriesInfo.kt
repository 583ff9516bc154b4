/*
 * Optional series detail plus episode lists keyed by string; either may be missing.
 */
package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesInfo(
    val info:     SeriesInfoDetail? = null,
    val episodes: Map<String, List<Episode>>? = null,
)
