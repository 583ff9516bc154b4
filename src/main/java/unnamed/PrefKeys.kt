/*
 * Declares the typed DataStore keys that AppStateRepository reads and writes. Each key is a name
 * plus a value type: boolean, string or string set.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Preference keys of AppStateRepository (AppConfig calls them Keys). */
object PrefKeys {
    /**
     * DataStore stores these name strings, so renaming one leaves values saved under the old name
     * unread, and no two keys may share a name.
     */
    val FLAG = booleanPreferencesKey("flag")
    val POWER_STATE = stringPreferencesKey("power_state")
    val SESSION_TOKEN = stringPreferencesKey("session_token")
    val ENABLED = booleanPreferencesKey("enabled")
    val REGION = stringPreferencesKey("region")
    val LOCALE = stringPreferencesKey("locale")
    val DEVICE_ID = stringPreferencesKey("device_id")
    val FINGERPRINT_MATCH = stringPreferencesKey("fingerprint_match")
    val FINGERPRINT = stringPreferencesKey("fingerprint")
    val ENTRY_SIZE = stringPreferencesKey("entry_size")
    val MODE = stringPreferencesKey("mode")
    val HOME_SCREEN = stringPreferencesKey("home_screen")
    val LOCKED = booleanPreferencesKey("locked")
    val HEALTH = stringPreferencesKey("health")
    val HAS_ACCOUNT = booleanPreferencesKey("has_account")
    val FAVORITES = stringPreferencesKey("favorites")
    val NAME_TABLE = stringPreferencesKey("name_table")
    val BASE_URL = stringPreferencesKey("base_url")
    val USERNAME = stringPreferencesKey("username")
    val PASSWORD = stringPreferencesKey("password")
    val LIVE_EXTENSION = stringPreferencesKey("live_extension")
    val LOCK_ADULT = booleanPreferencesKey("lock_adult")
    /**
     * PARENTAL_PIN is a string, so a PIN keeps any leading zeros.
     */
    val PARENTAL_PIN = stringPreferencesKey("parental_pin")
    /**
     * This is the only set-valued key; its value is a Set<String> rather than one string.
     */
    val HIDDEN_KEYS = stringSetPreferencesKey("hidden_keys")
    val AUTO_PLAY_NEXT = booleanPreferencesKey("auto_play_next")
    val VOD_ON_HOME = booleanPreferencesKey("vod_on_home")
}
