/*
 * Fetches search results for the query. When hideExcluded is set, it drops items whose categoryId
 * is among the channel's live category ids. The remaining items are stored in the state holder.
 */
package unnamed

import tv.dalritix.app.data.SearchItem

class SearchResultFilter(
    private val repository: StreamRepository,
    private val channel: Channel,
    private val request: SearchRequest,
    private val timeoutMillis: Long,
    private val query: String,
    private val hideExcluded: Boolean
) : suspend (SyncStateHolder<List<SearchItem>>) -> Unit {

    override suspend fun invoke(state: SyncStateHolder<List<SearchItem>>) {
        // A null result counts as no matches, so the state becomes an empty list.
        val loaded = repository.findVersions(channel, request, timeoutMillis, query) ?: emptyList()
        // With hiding off, the empty set matches nothing and every loaded item is kept.
        val excluded = if (!hideExcluded) {
            emptySet()
        } else {
            repository.getLiveCategoryIds(channel)
        }

        val filtered = mutableListOf<SearchItem>()
        for (item in loaded) {
            if (!excluded.contains(item.categoryId)) {
                filtered.add(item)
            }
        }

        state.value = filtered
    }
}
