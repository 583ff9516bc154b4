/*
 * Loads one category's content from a repository, picking the request and the wrapper type by the
 * kind byte given at construction. Live kinds query the repository directly and keep only streams
 * that have a logo icon. VOD and series kinds build an API client from the channel's base URL and
 * pass its credentials.
 */
package unnamed

import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream

class CategoryContentLoader(
    private val category: Category,
    private val api: StreamRepository,
    private val config: Channel,
    private val kind: Byte
) {
    suspend fun load(): Any {
        val name = category.categoryName
        val id = category.categoryId
        // 0: live streams, 1: first 60 live streams, 2: first 20 VOD streams, else: first 20 series.
        // A failed request yields an empty list.
        return when (kind.toInt()) {
            0 -> CategoryLiveStreams(name, (runCatching { api.getLiveStreamsByCategory(config, id) }.getOrDefault(emptyList())).filter { it.hasLogoIcon() })
            // The cap of 60 is applied before the logo filter, so fewer than 60 streams can
            // remain.
            1 -> CategoryLiveStreams(name, (runCatching { api.getLiveStreamsByCategory(config, id).take(60) }.getOrDefault(emptyList())).filter { it.hasLogoIcon() })
            2 -> CategoryVodStreams(name, runCatching { api.buildApi(config.baseUrl).getVodStreams(config.username, config.password, id, "get_vod_streams").take(20) }.getOrDefault(emptyList()))
            else -> CategorySeriesList(name, runCatching { api.buildApi(config.baseUrl).getSeries(config.username, config.password, id, "get_series").take(20) }.getOrDefault(emptyList()))
        }
    }
}
