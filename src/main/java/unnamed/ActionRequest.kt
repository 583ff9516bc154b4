package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** saveName's edit block; the preference it writes is not in the tree. */
class ActionRequest(private val name: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        throw UnsupportedOperationException("ActionRequest kind $kind")
    }
}
