/*
 * Saves the chosen stream id to app state and stream preferences, then passes the VOD URL, stream
 * name, a false flag, the id and the title to onPlay.
 */
package unnamed

import tv.dalritix.app.data.VodStream

class VodPlaybackStarter(
    private val appState: AppStateRepository,
    private val streamId: String,
    private val onPlay: (String, String, Boolean, String, String) -> Unit,
    private val repository: StreamRepository,
    private val config: ServerConfig,
    private val title: String,
    private val streamState: androidx.compose.runtime.State<VodStream>,
) {
    suspend operator fun invoke() {
        // Both saves finish before onPlay runs, so the id stays stored even if the callback
        // throws.
        appState.storeValue(streamId)
        StreamPrefs.saveStreamId(AppContextProvider.get(), streamId)
        onPlay(
            StreamRepository.vodUrl(config, streamState.value),
            streamState.value.name,
            false,
            streamId,
            title
        )
    }
}
