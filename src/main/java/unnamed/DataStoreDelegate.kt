/*
 * Holds a data store's name, a context-to-list function, a coroutine scope, a lock object and one
 * volatile preferences DataStore slot.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/** State of the preferencesDataStore delegate (datastore-preferences' PreferenceDataStoreSingletonDelegate). */
class DataStoreDelegate(
    @JvmField val name: String,
    @JvmField val a: (Context) -> List<*>,
    @JvmField val b: CoroutineScope,
) {
    @JvmField val c = Any()
    /**
     * Volatile, so a DataStore stored here by one thread is seen by later reads on other threads.
     */
    @JvmField @Volatile var d: DataStore<Preferences>? = null
}
