/*
 * Stores a content request for the source URL in the app settings data store, then sets the
 * settings repository's enabled flag from autoPlay, in that order.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import tv.dalritix.app.feature.player.PlayerActivity

class PlayerStartTask(
    private val activity: PlayerActivity,
    private val sourceUrl: String,
    private val autoPlay: Boolean
) {
    suspend fun run() {
        val store = AppContainer.get().settingsRepository().app
        DataStoreKt.getDataStore(store).edit(ContentRequest(sourceUrl, null, 4))
        AppContainer.get().settingsRepository().setEnabled(autoPlay)
    }
}
