/*
 * Loads one kind of catalogue content, chosen by mode, and writes it into the given state holders:
 * mode 0 fetches series info for a selected SeriesItem, mode 1 the series of a selected Category,
 * and any other mode that category's VOD streams. Each path builds an API from request.baseUrl,
 * passes the stored credentials, rethrows cancellation, and turns any other failure into null or
 * an empty list.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.SeriesItem

class ContentLoader(
    private val mode: Byte,
    private val selectedItem: MutableState<Any?>,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val request: Channel,
    private val repository: StreamRepository
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets mode to 0, so instances built this way always take the series-details path.
     */
    constructor(
        selectedItem: MutableState<Any?>,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        request: Channel,
        repository: StreamRepository
    ) : this(0, selectedItem, primaryState, secondaryState, request, repository)

    constructor(
        mode: Byte,
        completion: Continuation<*>?,
        selectedItem: MutableState<Any?>,
        primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        request: Channel,
        repository: StreamRepository
    ) : this(mode, selectedItem, primaryState, secondaryState, request, repository)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                // Series details: primaryState receives the info, secondaryState the busy flag.
                val result = runCatching {
                    // A null or non-SeriesItem selection throws inside runCatching, so it ends
                    // like a failed request: the info becomes null and the busy flag is cleared.
                    val selected = selectedItem.value as SeriesItem
                    repository.buildApi(request.baseUrl).getSeriesInfo(
                        request.username,
                        request.password,
                        selected.seriesId,
                        "get_series_info"
                    )
                }
                (result.exceptionOrNull() as? CancellationException)?.let { throw it }
                // Any failure but cancellation gives null info; the busy flag then clears either way.
                primaryState.value = result.getOrNull()
                secondaryState.value = false
            }
            1 -> {
                // Category lists: primaryState is the busy flag, secondaryState receives the list.
                val category = selectedItem.value as Category? ?: return
                primaryState.value = true
                val result = runCatching {
                    repository.buildApi(request.baseUrl).getSeries(
                        request.username,
                        request.password,
                        category.categoryId,
                        "get_series"
                    )
                }
                (result.exceptionOrNull() as? CancellationException)?.let { throw it }
                // This line is reached only on success or on a failure other than cancellation;
                // such a failure publishes an empty list, which replaces any earlier list.
                val ok = result.getOrDefault(emptyList())
                // The list is stored before the busy flag drops, so it is already in place once
                // the flag reads false.
                secondaryState.value = ok
                primaryState.value = false
            }
            else -> {
                // Same flow as mode 1 but for VOD streams; reached for every mode value other than
                // 0 and 1.
                val category = selectedItem.value as Category? ?: return
                primaryState.value = true
                val result = runCatching {
                    repository.buildApi(request.baseUrl).getVodStreams(
                        request.username,
                        request.password,
                        category.categoryId,
                        "get_vod_streams"
                    )
                }
                (result.exceptionOrNull() as? CancellationException)?.let { throw it }
                val ok = result.getOrDefault(emptyList())
                secondaryState.value = ok
                primaryState.value = false
            }
        }
    }
}
