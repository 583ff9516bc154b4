package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/** Edit block that saves the account under PrefKeys.BASE_URL / USERNAME / PASSWORD. */
class ChannelSaveBlock(private val creds: Channel) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.BASE_URL] = creds.baseUrl
        prefs[PrefKeys.USERNAME] = creds.username
        prefs[PrefKeys.PASSWORD] = creds.password
    }
}
