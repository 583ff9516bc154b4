package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads one list from [api] for [request] off the UI thread.
 *
 * The kind of list is picked by [variant]; any failure yields an empty list.
 */
class ListLoadContinuation(
    private val api: StreamRepository,
    private val request: Playlist,
    private val variant: Byte,
) {
    /**
     * Coroutine body. One branch per [variant]:
     *
     * - **0** – live streams.
     * - **1** – live categories.
     * - **2** – series categories.
     * - **3** – VOD categories.
     * - **other** – live streams of the fixed category id `"999999"`.
     */
    suspend operator fun invoke(): List<Any?> {
        // Every failure other than cancellation ends as an empty list, so callers cannot tell a
        // failed load from an empty one.
        return try {
            when (variant.toInt()) {
                0 -> api.getLiveStreams(request)
                1 -> api.getLiveCategories(request)
                2 -> api.getSeriesCategories(request)
                3 -> api.getVodCategories(request)
                else -> {
                    // Any variant outside 0 to 3, negative bytes included, lands here.
                    api.getLiveStreamsByCategory(request, "999999")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
