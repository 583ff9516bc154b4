/*
 * Loads live streams for the selected category into the shared stream list and sets the loading
 * flag around the fetch. A failed fetch gives an empty list. Streams in hidden categories can be
 * filtered out, and at most 60 streams are published.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream

class LiveStreamLoader(
    private val filterHidden: Boolean,
    private val selectedCategory: MutableState<Category?>,
    private val loading: MutableState<Boolean>,
    private val repository: StreamRepository,
    private val source: Channel,
    private val hiddenIds: MutableState<Set<String>>,
    private val streams: MutableState<List<LiveStream>>,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        filterHidden: Boolean, selectedCategory: MutableState<Category?>, loading: MutableState<Boolean>, repository: StreamRepository,
        source: Channel, hiddenIds: MutableState<Set<String>>, streams: MutableState<List<LiveStream>>, completion: Continuation<*>?, kind: Byte,
    ) : this(filterHidden, selectedCategory, loading, repository, source, hiddenIds, streams)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // With no selected category it returns before the loading flag is touched.
        val category = selectedCategory.value ?: return
        loading.value = true
        // "__all__" stands for every category at once.
        val result = runCatching {
            if (category.categoryId == "__all__") repository.getLiveStreams(source)
            else repository.getLiveStreamsByCategory(source, category.categoryId)
        }.getOrElse { if (it is CancellationException) throw it; emptyList() }
        val filtered = if (filterHidden) result.filter { it.categoryId !in hiddenIds.value } else result
        // Only the first 60 are kept after filtering, so 100 streams with 10 hidden still publish
        // 60.
        streams.value = filtered.take(60)
        loading.value = false
    }
}
