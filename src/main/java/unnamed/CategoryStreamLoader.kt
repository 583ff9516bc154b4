/*
 * Fetches live, VOD and series categories and their rows from a repository, filters them, and
 * publishes the results into the injected state flows. A single suspend call starts requests
 * concurrently in the caller's scope. It awaits the categories first, because each row request
 * needs a category, and then awaits each batch in turn and assigns it to its flow. Hidden
 * categories are read from hiddenIdsFlow by scoped key, and the other flows are only written here.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import tv.dalritix.app.data.LiveStream

/**
 * Keeps no state of its own, so callers observe every result through the flows passed in.
 */
class CategoryStreamLoader(
    private val client: StreamRepository,
    private val dataSource: StreamDataSource,
    private val hiddenIdsFlow: MutableStateFlow<Set<String>>,
    private val extraItemsFlow: MutableStateFlow<List<*>>,
    private val streamsByIdFlow: MutableStateFlow<Map<Long, LiveStream>>,
    private val uniqueStreamsFlow: MutableStateFlow<List<LiveStream>>,
    private val folderGroupsFlow: MutableStateFlow<List<CategoryLiveStreams>>,
    private val liveGroupsFlow: MutableStateFlow<List<CategoryLiveStreams>>,
    private val vodGroupsFlow: MutableStateFlow<List<VodCategoryRow>>,
    private val seriesGroupsFlow: MutableStateFlow<List<SeriesCategoryRow>>
) {

    /**
     * If any awaited call throws, the exception leaves invoke, and flows assigned before that
     * point keep their new values.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val liveCatsD = scope.async { client.getLiveCategories(dataSource) }
        val vodCatsD = scope.async { client.getVodCategories(dataSource) }
        val seriesCatsD = scope.async { client.getSeriesCategories(dataSource) }

        val liveCats = liveCatsD.await()
        // hiddenIdsFlow is read again for each category, so it reflects the set at the moment of
        // filtering.
        val vodCats = vodCatsD.await().filter {
            !hiddenIdsFlow.value.contains(ComposeHelpers.scopedKey("vod", it.categoryId))
        }
        val seriesCats = seriesCatsD.await().filter {
            !hiddenIdsFlow.value.contains(ComposeHelpers.scopedKey("series", it.categoryId))
        }

        val extraItemsD = scope.async { client.getExtraItems(dataSource) }
        val liveStreamsD = scope.async { client.getLiveStreams(dataSource) }

        // Folder categories get their own rows and are excluded from the live rows below.
        val folderCats = liveCats.filter { it.categoryId.startsWith("folder:") }
        val folderRowsD = folderCats.map { category ->
            scope.async { client.getFolderRow(dataSource, category) }
        }

        val filterLive = liveCats.filter { category ->
            category.categoryId != "999999" &&
                !category.categoryId.startsWith("folder:") &&
                !category.categoryName.trimStart().startsWith("\u2605") &&
                !category.categoryName.contains("favorit", true) &&
                !hiddenIdsFlow.value.contains(ComposeHelpers.scopedKey("live", category.categoryId))
        }

        // Only the first 9 live, 5 VOD and 4 series categories are requested; later filters can
        // shrink these further.
        val liveRowsD = filterLive.take(9).map { category ->
            scope.async { client.getLiveRow(dataSource, category) }
        }

        val vodRowsD = vodCats.take(5).map { category ->
            scope.async { client.getVodRow(dataSource, category) }
        }

        val seriesRowsD = seriesCats.take(4).map { category ->
            scope.async { client.getSeriesRow(dataSource, category) }
        }

        extraItemsFlow.value = extraItemsD.await()

        val resultList = liveStreamsD.await()
        // associateBy keeps the last stream when two share a streamId.
        streamsByIdFlow.value = resultList.associateBy { s -> s.streamId }

        // One stream per channel: keyed by the first matching keyword, else by the
        // alphanumeric part of the name.
        uniqueStreamsFlow.value = resultList
            .filter { LiveChannelUtils.isEligible(it) && !LiveChannelUtils.isExcludedName(it.name) }
            .sortedBy { it.num }
            .distinctBy { stream ->
                val name = stream.name
                val keyword = LiveChannelUtils.channelKeywords.firstOrNull { name.contains(it, true) }
                if (keyword != null) {
                    keyword.lowercase(Locale.ROOT)
                } else {
                    // For example, "News HD: Extra" becomes "News HD", then "NewsHD", then
                    // "newshd".
                    Regex("[^A-Za-z0-9]")
                        .replace(name.substringBefore(':').substringBefore('|'), "")
                        .lowercase(Locale.ROOT)
                }
            }
            .take(30)

        // Results are awaited in category order, and rows with no streams are dropped.
        folderGroupsFlow.value = folderRowsD.map { it.await() }.filter { it.streams.isNotEmpty() }

        val liveRows = liveRowsD.map { it.await() }
        val allEntries = resultList
            .filter { it.categoryId != "999999" }
            .mapNotNull { it.num }
        // An empty or one-element list counts as ordered, because all on an empty pair list is
        // true.
        val ordered = allEntries.zipWithNext().all { (first, second) -> first <= second }

        // With ascending channel numbers, matching categories and excluded names are hidden.
        liveGroupsFlow.value = liveRows
            .filter { !(ordered && LiveChannelUtils.categoryExclusionRegex.containsMatchIn(it.name)) }
            .map { row ->
                val streams = if (ordered) {
                    row.streams.filter { !LiveChannelUtils.isExcludedName(it.name) }
                } else {
                    row.streams
                }
                // Each row is capped at 18 streams before empty rows are dropped and the list is
                // cut to 6.
                CategoryLiveStreams(row.name, streams.take(18))
            }
            .filter { it.streams.isNotEmpty() }
            .take(6)

        // Rows keep request order, and empty ones are dropped; the series rows below follow the
        // same rule.
        vodGroupsFlow.value = vodRowsD.map { it.await() }.filter { it.items.isNotEmpty() }

        seriesGroupsFlow.value = seriesRowsD.map { it.await() }.filter { it.items.isNotEmpty() }
    }
}
