package tv.dalritix.app.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.EventInfo
import unnamed.ItemKind

/**
 * A search result. The kind is derived from the ids and the stream type:
 * SERIES when seriesId != null, MOVIE when stream_type is "movie", else LIVE.
 */
@JsonClass(generateAdapter = true)
data class SearchItem(
    @Json(name = "stream_id") val streamId: Long? = null,
    @Json(name = "series_id") val seriesId: Long? = null,
    val name: String? = null,
    @Json(name = "stream_type") val streamType: String? = null,
    @Json(name = "stream_icon") val streamIcon: String? = null,
    val cover: String? = null,
    val plot: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "container_extension") val containerExtension: String? = null,
    val rating: String? = null,
    @Json(name = "direct_source") val directSource: String? = null,
    @Json(name = "epg_channel_id") val epgChannelId: String? = null,
    @Json(name = "vx_group") val group: String? = null,
    /** Number of versions under the group. */
    @Json(name = "vx_versions") val versions: Int? = null,
    @Json(name = "vx_section") val section: String? = null,
    /** Raw event fields: "status", "start" and "time_known". */
    @Json(name = "vx_event") val eventRaw: Map<String, Any?>? = null,
    /** Raw programme fields; "title" is read by [programmeTitle]. */
    @Json(name = "vx_programme") val programmeRaw: Map<String, Any?>? = null,
    @Json(name = "vx_res") val res: String? = null,
    @Json(name = "vx_codec") val codec: String? = null,
) {
    fun getEvent(): EventInfo? {
        val m = eventRaw ?: return null
        // A missing or non-string status becomes an empty string.
        val status = m["status"] as? String ?: ""
        // Moshi reads untyped JSON numbers as Double, so this truncates toward zero. A missing or
        // non-numeric start becomes 0.
        val start = (m["start"] as? Number)?.toLong() ?: 0L
        return EventInfo(
            start,
            status,
            m["time_known"] == true,
        )
    }

    /**
     * For series, a null or blank cover falls back to the stream icon.
     */
    fun getImage(): String? =
    if (kind == ItemKind.SERIES) cover?.takeUnless { it.isBlank() } ?: streamIcon else streamIcon

    /** Kind initial followed by the series id, the stream id or the name's hash. */
    val key: String get() = "" + kind.name[0] + (seriesId ?: streamId ?: name.hashCode().toLong())

    val kind: ItemKind
        get() = when {
            // Checked first, so an item with a series id is SERIES even when stream_type is
            // "movie".
            seriesId != null -> ItemKind.SERIES
            // A null stream type compares unequal here and falls through to LIVE.
            streamType.equals("movie", ignoreCase = true) -> ItemKind.MOVIE
            else -> ItemKind.LIVE
        }

    val programmeTitle: String?
        get() {
            // A missing or non-string title gives null.
            val t = programmeRaw?.get("title") as? String ?: return null
            return if (t.isBlank()) null else t
        }

    /**
     * Resolution and codec, each trimmed and cut to 12 characters, joined
     * with a middle dot; null when both are empty.
     */
    fun getQuality(): String? = listOfNotNull(res, codec)
        .map { it.trim().take(12) }
        .filter { it.isNotEmpty() }
        .joinToString(" · ")
        .takeUnless { it.isEmpty() }

    /** Non-live items with a group and more than one version. */
    val showVersions: Boolean
        get() = kind != ItemKind.LIVE && (versions ?: 1) > 1 && !group.isNullOrBlank()

    /**
     * Null without a stream id. A missing name becomes empty.
     */
    fun toLive() = streamId?.let {
        LiveStream(it, name ?: "", streamIcon, epgChannelId, categoryId, directSource)
    }

    /**
     * Null without a series id.
     */
    fun toSeries() = seriesId?.let {
        SeriesItem(it, name ?: "", cover, plot, categoryId)
    }

    fun toVod() = streamId?.let {
        VodStream(it, name ?: "", streamIcon, categoryId, containerExtension, rating, directSource)
    }
}
