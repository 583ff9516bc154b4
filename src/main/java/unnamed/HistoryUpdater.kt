package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/**
 * Edit blocks of AppStateRepository. 3: name table into the holder (loadItems);
 * 4: save a favourite DataRequest, replacing one of the same kind and id (saveEntry).
 */
class HistoryUpdater(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        when (kind) {
            3 -> (second as kotlin.jvm.internal.Ref.ObjectRef<Map<String, Long>>).element = AppStateRepository.parseNameMap(prefs[PrefKeys.NAME_TABLE])
            4 -> {
                val entry = second as DataRequest
                val kept = AppStateRepository.parseEntries(prefs[PrefKeys.FAVORITES])
                    .filterNot { it.kind == entry.kind && it.id == entry.id }
                prefs[PrefKeys.FAVORITES] = (listOf(entry) + kept).joinToString("\n") {
                    listOf(it.kind.name, it.id, it.name, it.coverUrl ?: "", it.logoUrl ?: "", it.epgId ?: "")
                        .joinToString("\t")
                }
            }
            else -> throw UnsupportedOperationException("HistoryUpdater kind $kind")
        }
    }
}

/** Removes the progress record with the given id (storeValue). */
class StoreValueAction(
    private val repository: AppStateRepository,
    private val id: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.ENTRY_SIZE] = format(AppStateRepository.parseRecords(prefs[PrefKeys.ENTRY_SIZE]).filterNot { it.id == id })
    }

    companion object {
        fun format(records: List<ChannelInfo>) = records.joinToString("\n") {
            listOf(it.id, it.title, it.url, it.poster ?: "", it.count, it.duration, it.updatedAt).joinToString("\t")
        }
    }
}

/**
 * Saves a progress record, replacing the one with its id (the players' saved positions): an edit of the preferences it
 * is handed, or, run as a job in a scope (VodProgressSaver), an edit of the repository's store.
 */
class RecordSaveTask(
    private val repository: AppStateRepository,
    private val record: ChannelInfo,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(target: Any?) {
        if (target !is MutablePreferences) {
            repository.database.edit { invoke(it) }
            return
        }
        val kept = AppStateRepository.parseRecords(target[PrefKeys.ENTRY_SIZE]).filterNot { it.id == record.id }
        target[PrefKeys.ENTRY_SIZE] = StoreValueAction.format(listOf(record) + kept)
    }
}

/** Stores the ENABLED flag (setEnabled). */
class SetEnabledAction(private val value: Boolean, completion: Continuation<*>?, private val kind: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.ENABLED] = value
    }
}
