package unnamed

import android.os.Build
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import tv.dalritix.app.DalritixApp
import kotlin.coroutines.CoroutineContext

// What LogExportJob runs on the history store's database dispatcher: the delivery timings saved as text (read back by
// PlaybackStateLoader as the session token), and the fingerprint that proved tunneling works here.

/** The dispatcher a store's database work runs on. */
object StoreDispatchers { @JvmStatic fun forDatabase(database: Any?): CoroutineContext = Dispatchers.IO }

/** stdlib joinToString under the name LogExportJob calls. */
object CollectionsKit {
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
                                transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}

/** A delivery timing as a saved line (kind 21): "key<TAB>value". */
class EntryFormatter(kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence = (entry as Map.Entry<*, *>).let { "${it.key}\t${it.value}" }
}

/** Saves the timings text (kind 1) where PlaybackStateLoader reads it back next time. */
class TextStoreTask(private val text: String, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        DataStoreKt.getDataStore(DalritixApp.instance).edit { it[PrefKeys.SESSION_TOKEN] = text }
}

/** Records (kind 5) that tunneling was turned on for this build: "need:" decisions enable it on a match. */
class StoreTask(arity: Int, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        DataStoreKt.getDataStore(DalritixApp.instance).edit { it[PrefKeys.FINGERPRINT_MATCH] = Build.FINGERPRINT }
}
