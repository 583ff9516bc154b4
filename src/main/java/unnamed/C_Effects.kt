/*
 * Suspend blocks that fetch catalogue data and write the outcome into MutableState slots that the
 * composables read: results, loading and error flags, and the current selection. Each block
 * returns nothing, so the caller must pass in the same states it later reads. Every catch rethrows
 * CancellationException, so a cancelled coroutine stops without writing an error message. The two
 * search classes share runSearch and differ only in whether there is an error slot to fill.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse

// The R8-merged effects of CollectionsUtil's screens: each runs as a LaunchedEffect block.

typealias RemoteFilterEffect = LockedCategoriesEffect

/** Locked live categories to hide while the lock is on. */
class LockedCategoriesEffect(private val hideLocked: Boolean, private val repository: StreamRepository, private val channel: Channel,
                             private val hidden: MutableState<Any?>, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If getLiveCategoryIds fails, the result is an empty set, so nothing is hidden. When
        // hideLocked is false, any earlier set is replaced by an empty one rather than kept.
        hidden.value = if (hideLocked) runCatching { repository.getLiveCategoryIds(channel) }.getOrDefault(emptySet()) else emptySet<String>()
    }
}

/** Runs the query (after a short pause while typing): results, loading and the query they answer. */
private suspend fun runSearch(repository: StreamRepository, channel: Channel, listState: LazyListState, query: MutableState<Any?>,
                              error: MutableState<Any?>?, response: MutableState<Any?>, loading: MutableState<Any?>, lastQuery: MutableState<Any?>) {
    // A null or blank query becomes "", and surrounding spaces are dropped: "  news " is sent as
    // "news".
    val q = (query.value as String?)?.trim().orEmpty()
    // An empty query clears the results and loading at once, with no pause and no request. Error
    // and lastQuery keep their values.
    if (q.isEmpty()) {
        response.value = null
        loading.value = false
        return
    }
    // If the coroutine is cancelled during this pause, delay throws and no request is made, so
    // only a query that is held for 350 ms reaches the repository.
    delay(350)
    loading.value = true
    // Error is null for SearchEffect, so only SearchQueryEffect clears a stale message here.
    error?.value = null
    try {
        response.value = repository.search(channel, q)
        // lastQuery is written only after a successful search, so it always names the query the
        // shown response answers. After a failure it keeps the previous value while response is
        // null.
        lastQuery.value = q
        // New results start at the top of the list rather than at the old scroll position.
        listState.scrollToItem(0)
    } catch (e: Exception) {
        // A cancellation is passed on instead of being shown as "Search failed". The finally block
        // still resets loading.
        if (e is kotlinx.coroutines.CancellationException) throw e
        error?.value = e.message ?: "Search failed"
        response.value = null
    } finally {
        // Runs on success, failure and cancellation alike, so the loading flag never stays true.
        loading.value = false
    }
}

/**
 * Search without an error slot: a failure only clears the response.
 */
class SearchEffect(private val repository: StreamRepository, private val channel: Channel, private val listState: LazyListState,
                   private val query: MutableState<Any?>, private val response: MutableState<Any?>, private val loading: MutableState<Any?>,
                   private val lastQuery: MutableState<Any?>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runSearch(repository, channel, listState, query, null, response, loading, lastQuery)
}

/**
 * Search that also reports failures in its error state.
 */
class SearchQueryEffect(private val repository: StreamRepository, private val channel: Channel, private val listState: LazyListState,
                        private val query: MutableState<Any?>, private val error: MutableState<Any?>, private val response: MutableState<Any?>,
                        private val loading: MutableState<Any?>, private val lastQuery: MutableState<Any?>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runSearch(repository, channel, listState, query, error, response, loading, lastQuery)
}

/** Loads the live categories. */
class CategoriesLoadEffect(private val code: Byte, continuation: Any?, private val categories: MutableState<Any?>, private val error: MutableState<Any?>,
                           private val loading: MutableState<Any?>, private val channel: Channel, private val repository: StreamRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // On success only categories changes. Loading is written only in the failure branch.
            categories.value = repository.getLiveCategories(channel)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            error.value = e.message ?: "Could not load categories"
            loading.value = false
        }
    }
}

/** Keeps the selected category one of those shown: the first when none (or a hidden one) is selected. */
class CategorySelectEffect(private val categories: List<*>, private val selected: MutableState<Any?>, continuation: Any?, private val code: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, a null selection or one no longer in the list becomes the first category.
        // An empty list leaves the selection null. Membership uses equals.
        if (selected.value == null || selected.value !in categories) selected.value = categories.firstOrNull()
    }
}

/** Loads the channels of the selected category ("__all__" is every channel). */
class StreamsLoadEffect(private val repository: StreamRepository, private val channel: Channel, private val selected: MutableState<Any?>,
                        private val loading: MutableState<Any?>, private val error: MutableState<Any?>, private val streams: MutableState<Any?>,
                        continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no category selected, the block returns without touching loading, error or streams.
        val category = selected.value as Category? ?: return
        loading.value = true
        error.value = null
        try {
            // The "__all__" id fetches the full channel list instead of asking for one category.
            streams.value = if (category.categoryId == "__all__") repository.getLiveStreams(channel)
            else repository.getLiveStreamsByCategory(channel, category.categoryId)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            error.value = e.message ?: "Could not load channels"
        } finally {
            loading.value = false
        }
    }
}

/** A search result clicked: a live channel plays, a movie or a series opens its detail. */
class SearchItemClickHandler(private val channel: Channel, private val repository: StreamRepository, private val player: ThemeConfig,
                             private val vod: MutableState<Any?>, private val series: MutableState<Any?>) : (Any?, Any?) -> Unit {
    /**
     * The second argument is ignored. Only the item's kind decides what happens.
     */
    override fun invoke(value: Any?, versions: Any?) {
        val item = value as SearchItem
        when (item.kind) {
            // If toLive returns null, the click does nothing. Otherwise the player gets the stream
            // URL built from the account, plus the channel's name and icon.
            ItemKind.LIVE -> item.toLive()?.let { player.play(repository.liveStreamUrl(channel, it), it.name, true, null, it.streamIcon) }
            ItemKind.MOVIE -> vod.value = item.toVod()
            ItemKind.SERIES -> series.value = item.toSeries()
        }
    }
}
