/*
 * Keeps the app's account and settings in one preferences DataStore and offers them three ways:
 * suspend getters that read a single snapshot with first(), Flow properties that emit again on
 * every change, and suspend setters or edit actions that write. A getter and a flow for the same
 * setting read the same key with the same default, so a value written by any setter is seen by
 * both. Record lists are stored as tab-separated text and rebuilt by the companion's parsers on
 * each read. Java callers reach the shared instance through the static get().
 */
package unnamed

import android.os.Build
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import tv.dalritix.app.DalritixApp
import unnamed.PrefKeys as Keys

/** The settings repository as PlaybackService's Java names it. */
interface AppConfig

/**
 * No member keeps the store in a field; each one calls DataStoreKt.getDataStore(app) again and
 * reads or writes through whatever store that call returns for this app.
 */
class AppStateRepository(val app: DalritixApp) : AppConfig {

    /** The saved account (written by ChannelSaveBlock), null while none is saved. */
    val selectedProvider: Flow<Channel?> = DataStoreKt.getDataStore(app).data.map { p ->
        val baseUrl = p[Keys.BASE_URL]
        val username = p[Keys.USERNAME]
        val password = p[Keys.PASSWORD]
        if (baseUrl == null || username == null || password == null) null else Channel(baseUrl, username, password)
    }

    /** Signs out: forgets the saved account. */
    suspend fun signOut() {
        // All three keys are removed in one edit, so collectors of selectedProvider never see a
        // half-removed account and go straight to null.
        DataStoreKt.getDataStore(app).edit {
            it.remove(Keys.BASE_URL)
            it.remove(Keys.USERNAME)
            it.remove(Keys.PASSWORD)
        }
    }

    val prefFlow9 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x09)
    /**
     * scopeHolder1 receives this while the object is still being built, so properties declared
     * further down, such as prefFlow1 and scopeHolder0, are not yet assigned at that moment.
     */
    val scopeHolder1 = ScopedHolder(
        DataStoreKt.getDataStore(app).data,
        this, 1
    )
    val prefFlow11 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x0B)
    val prefFlow12 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x0C)
    val prefFlow13 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x0D)
    val prefFlow14 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x0E)
    val prefFlow15 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x0F)

    init {
        // results are not kept
        DataStoreKt.getDataStore(app).data
        DataStoreKt.getDataStore(app).data
    }

    val prefFlow1 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x01)
    val prefFlow2 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x02)
    val prefFlow3 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x03)
    val prefFlow4 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x04)
    val prefFlow5 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x05)

    init {
        // result is not kept
        DataStoreKt.getDataStore(app).data
    }

    val prefFlow6 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x06)

    init {
        // result is not kept
        DataStoreKt.getDataStore(app).data
    }

    val prefFlow7 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x07)
    val prefFlow8 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x08)
    val prefFlow10 = PrefFlow(DataStoreKt.getDataStore(app).data, 0x0A)
    val scopeHolder0 = ScopedHolder(
        DataStoreKt.getDataStore(app).data,
        this, 0
    )

    /**
     * The ObjectRef is passed into the HistoryUpdater action and read only after edit returns. Its
     * element starts as null, so null comes back if the action never sets it.
     */
    suspend fun runCommand(input: String): Any? {
        val result = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        DataStoreKt.getDataStore(app)
            .run { this.edit(HistoryUpdater(input, result, null, 1)) }
        return result.element
    }

    /**
     * An unset FLAG reads as true, the same default that evenOutVolume uses.
     */
    suspend fun isFlagSet(): Boolean {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.FLAG) as Boolean? ?: true
    }

    suspend fun getPowerState(): String {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.POWER_STATE) as String? ?: "normal"
    }

    suspend fun storeValue(input: String): Any? =
        DataStoreKt.getDataStore(app).edit(StoreValueAction(this, input, null, 1))

    suspend fun getSessionToken(): String? {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.SESSION_TOKEN)
    }

    suspend fun setEnabled(value: Boolean): Any? =
        DataStoreKt.getDataStore(app).edit(SetEnabledAction(value, null, 6))

    suspend fun isEnabled(): Boolean {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.ENABLED) as Boolean? ?: false
    }

    suspend fun saveName(name: String): Any? =
        DataStoreKt.getDataStore(app).edit(ActionRequest(name, null, 2))

    suspend fun getRegion(): String? {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.REGION)
    }

    suspend fun getLocale(): String? {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.LOCALE)
    }

    /**
     * The result comes back through an ObjectRef as in runCommand, but here it is seeded with an
     * empty map, so an action that never assigns it yields an empty map instead of null.
     */
    suspend fun loadItems(): Any? {
        val wrapper = kotlin.jvm.internal.Ref.ObjectRef<Map<String, Long>>()
        wrapper.element = emptyMap()
        DataStoreKt.getDataStore(app).run { this.edit(HistoryUpdater(this@AppStateRepository, wrapper, null, 3)) }
        return wrapper.element
    }

    suspend fun saveEntry(entry: DataRequest): Any? =
        DataStoreKt.getDataStore(app).edit(HistoryUpdater(this, entry, null, 4))

    // falls back to a built-in value when the stored one is missing or blank
    suspend fun getDeviceId(): String {
        val state = DataStoreKt.getDataStore(app).data.first()
        return (state.get(Keys.DEVICE_ID) as String?)?.takeIf { !it.isBlank() }
            ?: DEFAULT_DEVICE_ID
    }

    suspend fun matchesFingerprint(): Boolean {
        val state = DataStoreKt.getDataStore(app).data.first()
        // A missing key reads as null, which never equals Build.FINGERPRINT, so an unset value
        // gives false.
        return state.get(Keys.FINGERPRINT_MATCH) == Build.FINGERPRINT
    }

    // true when the stored "fingerprint\ttimestamp" matches this device and is less than 30 days old
    suspend fun isFingerprintStale(): Boolean {
        val state = DataStoreKt.getDataStore(app).data.first()
        // A missing key returns false before any parsing.
        val raw = state.get(Keys.FINGERPRINT) as String? ?: return false
        val parts = raw.split("\t")
        // Only the first two tab-separated fields are used. A value without a tab splits into one
        // part and gives false.
        if (parts.size < 2 || parts[0] != Build.FINGERPRINT) return false
        // 2_592_000_000 ms is 30 × 24 × 3,600 × 1,000. An unreadable timestamp becomes 0, so the
        // age equals the current epoch time, far past the limit, and the result is false. A
        // timestamp later than now gives a negative age and therefore true.
        return System.currentTimeMillis() - (parts[1].toLongOrNull() ?: 0L) < 2_592_000_000L
    }

    // count of the first stored record with the given id, 0 if there is none
    suspend fun getEntrySize(name: String): Long {
        val state = DataStoreKt.getDataStore(app).data.first()
        // parseRecords sorts by title, so when several records share the id, the one with the
        // smallest title is taken, not the one stored earliest.
        val records = parseRecords(state.get(Keys.ENTRY_SIZE) as String?)
        return records.firstOrNull { it.id == name }?.count ?: 0L
    }

    suspend fun getMode(): String {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.MODE) as String? ?: "home"
    }

    suspend fun getHomeScreen(): String {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.HOME_SCREEN) as String? ?: "auto"
    }

    suspend fun isLocked(): Boolean {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.LOCKED) as Boolean? ?: false
    }

    suspend fun getHealthStatus(): String {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.HEALTH) as String? ?: "fit"
    }

    suspend fun hasAccount(): Boolean {
        val state = DataStoreKt.getDataStore(app).data.first()
        return state.get(Keys.HAS_ACCOUNT) as Boolean? ?: true
    }

    // Settings as flows and setters, over the same keys as the getters above (so the player side sees them).
    private fun <T> pref(key: Preferences.Key<T>, default: T): Flow<T> = DataStoreKt.getDataStore(app).data.map { it[key] ?: default }
    /**
     * A null value removes the key instead of storing it, so later reads fall back to the flow's
     * default, or to null for the PIN.
     */
    private suspend fun <T> put(key: Preferences.Key<T>, value: T?) {
        DataStoreKt.getDataStore(app).edit { if (value == null) it.remove(key) else it[key] = value }
    }

    /**
     * Each flow shares its key and default with a getter above; for example, videoFit and
     * getHealthStatus both use HEALTH and "fit". If one default changes without the other, the two
     * disagree while the key is unset.
     */
    val videoFit = pref(Keys.HEALTH, "fit")
    val subtitlesByDefault = pref(Keys.ENABLED, false)
    val evenOutVolume = pref(Keys.FLAG, true)
    val bufferSize = pref(Keys.POWER_STATE, "normal")
    val playbackMode = pref(Keys.HOME_SCREEN, "auto")
    val startScreen = pref(Keys.MODE, "home")
    val lockAdult = pref(Keys.LOCK_ADULT, true)
    /**
     * Unlike pref, this applies no default, so an unset PIN emits null.
     */
    val parentalPin: Flow<String?> = DataStoreKt.getDataStore(app).data.map { it[Keys.PARENTAL_PIN] }
    val hiddenKeys = pref(Keys.HIDDEN_KEYS, emptySet())
    val autoPlayNext = pref(Keys.AUTO_PLAY_NEXT, true)
    val preferSoftwareDecoder = pref(Keys.LOCKED, false)
    val vodOnHome = pref(Keys.VOD_ON_HOME, true)
    /**
     * Both lists are parsed again from the stored text on every emission. Malformed lines are
     * dropped, so they do not make the flow fail.
     */
    val favorites: Flow<List<DataRequest>> = DataStoreKt.getDataStore(app).data.map { parseEntries(it[Keys.FAVORITES]) }
    val progress: Flow<List<ChannelInfo>> = DataStoreKt.getDataStore(app).data.map { parseRecords(it[Keys.ENTRY_SIZE]) }

    suspend fun setVideoFit(value: String) = put(Keys.HEALTH, value)
    suspend fun setEvenOutVolume(value: Boolean) = put(Keys.FLAG, value)
    suspend fun setBufferSize(value: String) = put(Keys.POWER_STATE, value)
    suspend fun setPlaybackMode(value: String) = put(Keys.HOME_SCREEN, value)
    suspend fun setStartScreen(value: String) = put(Keys.MODE, value)
    suspend fun setLockAdult(value: Boolean) = put(Keys.LOCK_ADULT, value)
    /** null removes the PIN. */
    suspend fun setParentalPin(value: String?) = put(Keys.PARENTAL_PIN, value)
    suspend fun setHiddenKeys(value: Set<String>) = put(Keys.HIDDEN_KEYS, value)
    suspend fun setAutoPlayNext(value: Boolean) = put(Keys.AUTO_PLAY_NEXT, value)
    suspend fun setSubtitlesByDefault(value: Boolean) = put(Keys.ENABLED, value)
    suspend fun setPreferSoftwareDecoder(value: Boolean) = put(Keys.LOCKED, value)
    suspend fun setVodOnHome(value: Boolean) = put(Keys.VOD_ON_HOME, value)
    /**
     * Reads the current value of autoPlayNext, so the result is true while AUTO_PLAY_NEXT is
     * unset.
     */
    suspend fun isPlaylistModeEnabled(): Boolean = autoPlayNext.first()

    /** The store of history and progress records is this repository; its database is the preferences DataStore. */
    fun historyStore(): AppStateRepository = this
    /**
     * Not cached; each access calls getDataStore again.
     */
    val database get() = DataStoreKt.getDataStore(app)

    companion object {

        /** The app's repository (DalritixApp.prefs). */
        @JvmStatic fun get(): AppStateRepository = DalritixApp.instance.getPrefs()

        private const val DEFAULT_DEVICE_ID = "YOUR_DEFAULT_ID"

        // TSV parsers: one record per line, fields separated by tabs; malformed lines are skipped
        fun parseEntries(raw: String?): List<DataRequest> {
            // Null, empty or whitespace-only text returns an empty list without splitting.
            if (raw.isNullOrBlank()) return emptyList()
            return raw.split("\n").mapNotNull { line ->
                val p = line.split("\t")
                // Lines with fewer than six fields are skipped, and fields after the sixth are
                // ignored.
                if (p.size < 6) null
                else runCatching {
                    // An unknown kind name makes ContentKind.valueOf throw, and runCatching turns
                    // that into a skipped line. Blank cover, logo and EPG fields are stored as
                    // null.
                    DataRequest(
                        kind = ContentKind.valueOf(p[0]),
                        id = p[1], name = p[2],
                        coverUrl = p[3].takeIf { !it.isBlank() },
                        logoUrl = p[4].takeIf { !it.isBlank() },
                        epgId = p[5].takeIf { !it.isBlank() },
                    )
                }.getOrNull()
            }
        }

        fun parseRecords(raw: String?): List<ChannelInfo> {
            if (raw.isNullOrBlank()) return emptyList()
            // Valid records come back sorted by title. compareBy with sortedWith is stable, so
            // records with equal titles keep their stored order.
            return raw.split("\n").mapNotNull { line ->
                val p = line.split("\t")
                // A line needs seven fields, and the last three must parse as Long. Otherwise
                // toLong throws and runCatching drops the line; for example, "a\tb\tc\t\t1\tx\t3"
                // is skipped.
                if (p.size < 7) null
                else runCatching {
                    ChannelInfo(
                        p[0], p[1], p[2],
                        p[3].takeIf { !it.isBlank() },
                        p[4].toLong(), p[5].toLong(), p[6].toLong(),
                    )
                }.getOrNull()
            }.sortedWith(compareBy { it.title })
        }

        // This parser needs only two fields: a non-blank name and a second field that parses as
        // Long. Null input becomes "", which splits into one blank line and so returns an empty
        // map.
        fun parseNameMap(raw: String?): Map<String, Long> =
            (raw ?: "").split("\n").mapNotNull { line ->
                val p = line.split("\t")
                val ts = p.getOrNull(1)?.toLongOrNull()
                // toMap keeps the last pair for a repeated name, so "a\t1\na\t5" maps a to 5. A
                // line without a tab has no second field and is skipped.
                if (p[0].isBlank() || ts == null) null else p[0] to ts
            }.toMap()
    }

}
