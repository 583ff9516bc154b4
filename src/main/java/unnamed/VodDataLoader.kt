package unnamed

import tv.dalritix.app.data.VodStream

/**
 * Loads content depending on [kind]: 0 channels, 1 VOD info, 2 movies, anything else series.
 * For kind 1, [target] holds the busy flag, [detail] the selected stream and [status] receives the info.
 * Otherwise [target] receives the list, [detail] the error message and [status] is cleared on failure.
 */
class VodDataLoader(
    private val target: MutableState<Any?>,
    private val detail: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val config: ServerConfig,
    private val repository: StreamRepository,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        when (kind) {
            0x0.toByte() -> load("Could not load channels") { repository.getLiveStreams(config) }
            0x1.toByte() -> {
                // The busy flag is raised before the suspending fetch and lowered only after the
                // info is stored.
                target.value = true
                // detail must already hold a VodStream here, or the cast throws.
                val vodStream = detail.value as VodStream
                status.value = repository.getVodInfo(config, vodStream.streamId)
                target.value = false
            }
            0x2.toByte() -> load("Could not load movies") { repository.loadMovies(config) }
            else -> load("Could not load series") { repository.loadSeries(config) }
        }
    }

    private suspend fun load(message: String, fetch: suspend () -> Any?) {
        try {
            target.value = fetch()
        } catch (e: Exception) {
            // Falls back to the kind-specific message when the exception has none. target keeps
            // its previous value.
            detail.value = e.message ?: message
            status.value = false
        }
    }
}
