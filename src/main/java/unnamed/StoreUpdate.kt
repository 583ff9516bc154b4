package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** The player's preference edits: kind 5 stores the video fit ("fit" | "fill" | "stretch", read by getHealthStatus). */
class StoreUpdate(private val value: String, completion: Continuation<*>?, private val kind: Byte) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        when (kind.toInt()) {
            5 -> prefs[PrefKeys.HEALTH] = value
            else -> throw UnsupportedOperationException("StoreUpdate kind $kind")
        }
    }
}

/** PlayerStartTask's edit block: kind 4 stores the chosen subtitle language. */
class ContentRequest(private val value: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        when (kind) {
            4 -> prefs[PrefKeys.LOCALE] = value
            else -> throw UnsupportedOperationException("ContentRequest kind $kind")
        }
    }
}
