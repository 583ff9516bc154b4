package unnamed

import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream

/** A home row of live streams under its category name. */
data class CategoryLiveStreams(@JvmField val name: String, @JvmField val streams: List<LiveStream>)

/** A home row of movies under its category name. */
data class CategoryVodStreams(@JvmField val title: String, @JvmField val items: List<VodStream>)

/** A home row of series under its category name. */
data class CategorySeriesList(@JvmField val title: String, @JvmField val items: List<SeriesItem>)

typealias VodCategoryRow = CategoryVodStreams
typealias SeriesCategoryRow = CategorySeriesList
typealias StreamDataSource = Channel
typealias GuideStreamsEffect = LiveStreamLoader
typealias SeriesLoadEffect = ContentLoader
typealias StreamsLoader = ContentLoader

fun LiveStream.hasLogoIcon(): Boolean = !streamIcon.isNullOrBlank()

/** Keys of the home sections and saved items: "<kind>:<id>". */
object ComposeHelpers {
    @JvmStatic fun scopedKey(kind: String, id: String): String = "$kind:$id"
    @JvmStatic fun prefixedKey(id: Long, prefix: String): String = prefix + id
}
