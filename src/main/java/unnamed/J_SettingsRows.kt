package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** A lazy-list item's content, as the settings row lambdas take it. */
typealias LazyRowContent = Function3<LazyItemScope, Composer, Int, Unit>

/** A click on a result-grid item: the search click handler opens it. */
class EventHandler(private val viewModel: SearchItemClickHandler, private val code: Byte) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        viewModel(item, null)
    }
}

/** Home shell: opens on the tab the stored start screen names; "home" has no tab and stays on Live TV. */
class StartTabEffect(private val tab: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tab.value = when (AppContainer.get().settingsStore().startScreen.first()) {
            "movies" -> ContentType.MOVIES
            "series" -> ContentType.SERIES
            else -> ContentType.LIVE
        }
    }
}

/** The hidden-categories list's categories: the saved account's live, movie and series categories. */
class HiddenCategoriesEffect(private val live: MutableState<Any?>, private val movies: MutableState<Any?>, private val series: MutableState<Any?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = AppContainer.get().settingsStore().selectedProvider.first() ?: return
        val repository = AppContainer.get().repository()
        live.value = runCatching { repository.getLiveCategories(channel) }.getOrDefault(emptyList())
        movies.value = runCatching { repository.getVodCategories(channel) }.getOrDefault(emptyList())
        series.value = runCatching { repository.getSeriesCategories(channel) }.getOrDefault(emptyList())
    }
}

/** The dialogs that the settings rows hidden categories and default start screen open, as AlertDialogs. */
object SettingsDialogs {
    /** The first commit's hidden-categories list (DispatchFunction kind 1), a section per kind whose rows hide or show a category, and Done. */
    @JvmStatic
    fun hiddenCategories(live: State<*>, hidden: State<*>, scope: CoroutineScope, settings: AppStateRepository, movies: State<*>, series: State<*>,
                         onDone: () -> Unit, composer: Composer) = AlertDialog(onDone, { Button(onDone) { Text("Done") } }) {
        LazyDslKt.LazyColumn(null, null, null, null, null, null, true, null, DispatchFunction(live, hidden, scope, settings, movies, series, 1), composer, 0, 0)
    }

    /** The start screens, stored as SettingsRowContent2 reads them; a pick is handed to onPick. */
    @JvmStatic
    fun startScreen(onPick: (String) -> Unit, onDismiss: () -> Unit) = AlertDialog(onDismiss, {}) {
        Column {
            listOf("home" to "Home", "live" to "Live TV", "movies" to "Movies", "series" to "Series").forEach { (key, label) -> Button({ onPick(key) }) { Text(label) } }
        }
    }
}
