package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.DalritixApp

/**
 * The app's service locator over DalritixApp: the catalogue repository and the one preferences
 * repository (AppStateRepository), whose flows the screens read under their own names.
 */
class AppServices private constructor(@JvmField val app: DalritixApp) {
    @JvmField val scope: CoroutineScope = app.scope

    fun repository(): StreamRepository = app.getRepo()
    fun actionSet(): StreamRepository = app.getRepo()

    fun settings(): AppStateRepository = app.getPrefs()
    fun settingsRepository(): AppStateRepository = app.getPrefs()
    fun appState(): AppStateRepository = app.getPrefs()
    fun container(): AppStateRepository = app.getPrefs()
    fun settingsStore(): AppStateRepository = app.getPrefs()
    fun parentalSettings(): AppStateRepository = app.getPrefs()
    fun savedRepository(): AppStateRepository = app.getPrefs()
    fun liveRepository(): AppStateRepository = app.getPrefs()
    fun watchProgressRepository(): AppStateRepository = app.getPrefs()
    fun config(): AppStateRepository = app.getPrefs()
    fun searchPreferences(): AppStateRepository = app.getPrefs()

    companion object {
        @Volatile
        private var last: AppServices? = null

        @JvmStatic
        fun get(): AppServices {
            val app = DalritixAppAccessor.get()
            return last?.takeIf { it.app === app } ?: AppServices(app).also { last = it }
        }

        @JvmStatic fun instance(): AppServices = get()
        @JvmStatic fun current(): AppServices = get()
    }
}

typealias AppContainer = AppServices
typealias ServiceLocator = AppServices
typealias AppLocator = AppServices

fun appContainer(): AppServices = AppServices.get()

/** Progress records as the screens read them: key, and the watched fraction of the duration. */
val ChannelInfo.key: String get() = id
val ChannelInfo.fraction: Float get() = if (duration > 0) count.toFloat() / duration else 0f
