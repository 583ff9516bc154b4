package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collect
import tv.dalritix.app.DalritixApp

/**
 * Keeps the app's volatile playback settings in step with the preferences, in every process:
 * kind 1 the engine mode (preferredMode), kind 2 the VLC caching time from the buffer size
 * (timeoutMillis), kind 3 volume levelling (enabled), kind 4 the live stream extension.
 */
class BackgroundTask(private val app: DalritixApp, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = app.getPrefs()
        DataStoreKt.getDataStore(app).data.collect {
            when (kind.toInt()) {
                1 -> app.preferredMode = prefs.getHomeScreen()
                2 -> { app.timeoutMillis = when (prefs.getPowerState()) { "low" -> 1000; "high" -> 3000; else -> 1500 }; app.cachingMs = app.timeoutMillis }
                3 -> { app.enabled = prefs.isFlagSet(); app.normalizeVolume = app.enabled }
                else -> app.getRepo().liveExtension = it[PrefKeys.LIVE_EXTENSION] ?: "ts"
            }
        }
    }
}
