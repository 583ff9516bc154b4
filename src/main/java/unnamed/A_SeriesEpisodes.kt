package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.SeriesInfo
import tv.dalritix.app.data.SeriesItem

// The R8-merged item, key and action lambdas of the series detail list (SeriesEpisodesContent) and its episode
// actions (EpisodeActionsContent); a trailing byte tells the merged call sites apart.

@Suppress("UNCHECKED_CAST")
private fun playSeries(context: Context, episodes: List<*>, theme: ThemeConfig, account: Channel, playAll: State<*>, seasons: Map<*, *>,
                 numbers: Map<*, *>, series: MutableState<*>, episode: Episode) =
    playEpisode(context, episodes as List<Episode>, theme::play, account, playAll as State<Boolean>, seasons as Map<String, String>,
        numbers as Map<String, Int>, series as MutableState<SeriesItem>, episode)

private suspend fun forget(saved: AppStateRepository, episodes: List<*>) = episodes.forEach { saved.storeValue("ep:" + (it as Episode).id) }

/** The series detail list's header items (HeaderContent): 0 the series' name, 2 its genre and plot, 3 the load error. */
internal fun seriesHeader(state: State<*>, code: Byte) {
    val value = state.value
    when (code.toInt()) {
        0 -> Text((value as SeriesItem).name)
        2 -> (value as SeriesInfo?)?.info?.let { info -> listOfNotNull(info.genre, info.plot).filter { it.isNotBlank() }.forEach { Text(it) } }
        else -> Text((value as? Throwable)?.message ?: value.toString())
    }
}

/** The season chips (SeriesRowContent); a click selects the season. */
internal fun seasonRow(seasons: List<*>, selected: MutableState<Any?>) = seasons.forEach { season ->
    val key = if (season is Pair<*, *>) season.first else season
    Text(key.toString(), color = if (key == selected.value) Palette.text else Palette.textSecondary, modifier = Modifier.clickable { selected.value = key })
}

/** A season's heading. */
class TitleContent(private val season: String, private val code: Byte) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Text("Season $season")
}

/** R8-merged comparators; 17 orders season keys by number, then by name (15 and 16 are LocalDefaultsFactory's, not joined yet). */
class StreamFunction(private val code: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValuesBy(a as String, b as String, { it.toIntOrNull() }, { it })
}

/** An episode's key in the flat list. */
class EmptyKeyFactory(private val code: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = "ep:" + (item as Episode).id
}

/** An episode of one season: its label; a click plays it with the season's episodes. */
class EpisodeItemContent(private val items: List<*>, private val series: MutableState<*>, private val season: String, private val episodes: List<*>,
                         private val playAll: State<*>, private val context: Context, private val repository: StreamRepository,
                         private val account: Channel, private val theme: ThemeConfig) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val episode = items[index] as Episode
        val seasons = episodes.associate { (it as Episode).id to season }
        val numbers = episodes.withIndex().associate { (i, e) -> (e as Episode).id to (e.episodeNum ?: (i + 1)) }
        val label = episodeLabel(seasons, numbers, series, episode)
        Button({ playSeries(context, episodes, theme, account, playAll, seasons, numbers, series, episode) }) { Text(label, maxLines = 1) }
    }
}

/** An episode of the flat list: its label and saved progress; a click plays it with all the episodes. */
class EpisodeListContent(private val items: List<*>, private val seasons: Map<*, *>, private val numbers: Map<*, *>, private val playAll: State<*>,
                         private val context: Context, private val episodes: List<*>, private val repository: StreamRepository, private val account: Channel,
                         private val series: MutableState<*>, private val progress: Map<*, *>, private val theme: ThemeConfig) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val episode = items[index] as Episode
        val fraction = progress["ep:" + episode.id] as Float? ?: 0f
        Column(Modifier.clickable { playSeries(context, episodes, theme, account, playAll, seasons, numbers, series, episode) }) {
            Text(episodeLabel(seasons as Map<String, Any?>, numbers as Map<String, Any?>, series, episode), maxLines = 1)
            if (fraction > 0f) LinearProgressIndicator({ fraction }, color = Palette.accent)
        }
    }
}

/** "Play" / "Continue": plays the current episode. */
class PlayAction(private val episode: Episode, private val context: Context, private val episodes: List<*>, private val theme: ThemeConfig,
                 private val repository: StreamRepository, private val account: Channel, private val playAll: State<*>, private val seasons: Map<*, *>,
                 private val numbers: Map<*, *>, private val series: MutableState<*>) : FlowSource {
    override fun invoke(): Any? = playSeries(context, episodes, theme, account, playAll, seasons, numbers, series, episode)
}

/** "Start over": the first commit's EpisodeRefreshJob (mode 1) forgets the episode's saved position, then plays it. */
class StartOverAction(private val row: Any?, private val scope: CoroutineScope, private val focus: FocusRequester, private val saved: AppStateRepository,
                      private val episode: Episode, private val context: Context, private val episodes: List<*>, private val theme: ThemeConfig,
                      private val repository: StreamRepository, private val account: Channel, private val playAll: State<*>, private val seasons: Map<*, *>,
                      private val numbers: Map<*, *>, private val series: MutableState<*>) : FlowSource {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = CoroutineBuilders.launch(scope, null, EpisodeRefreshJob(saved, episode, context, episodes, theme, repository, account,
        playAll as ReadableValue, seasons, numbers, series as MutableValue, null), 3)
}

/** "Remove from Continue watching": forgets the saved positions of the series' episodes that have one; focus goes back to Play. */
class RemoveEpisodeAction(private val row: Any?, private val scope: CoroutineScope, private val focus: FocusRequester, private val episodes: List<*>,
                          private val progress: Map<*, *>, private val saved: AppStateRepository, private val context: Context) : FlowSource {
    override fun invoke(): Any? = scope.launch {
        forget(saved, episodes.filter { progress.containsKey("ep:" + (it as Episode).id) })
        focus.requestFocus()
    }
}

/** "Language & quality": opens the version picker. */
class VersionPickAction(private val open: MutableState<Any?>, private val code: Byte) : FlowSource {
    override fun invoke(): Any? {
        open.value = true
        return Unit
    }
}

/** The list's loading and empty items: the first commit's ScreenContent kinds 23 (a spinner) and 24 ("No episodes available..."). */
object EpisodeListItems {
    @JvmField val LOADING_ITEM = ComposableLambda(-1516400023, false, ScreenContent(23))
    @JvmField val EMPTY_ITEM = ComposableLambda(-1516400024, false, ScreenContent(24))
}

object MessageFormatter {
    /** A generated hashCode step: (hash + the value's hash) times the multiplier. */
    @JvmStatic fun a(value: Float, hash: Int, multiplier: Int) = (value.hashCode() + hash) * multiplier
    @JvmStatic fun hashFloat(value: Float, hash: Int, multiplier: Int) = a(value, hash, multiplier)
    @JvmStatic fun hashLong(value: Long, hash: Int, multiplier: Int) = (value.hashCode() + hash) * multiplier
    @JvmStatic fun j(a: String?, b: Float, c: String?, d: Float, e: String?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)
    @JvmStatic fun format(prefix: String, value: Int) = prefix + value
    /** A composite key: key, separator, id ("live:12"). */
    @JvmStatic fun formatKey(key: String, separator: String, id: String) = key + separator + id
    /** Three query parts in a row. */
    @JvmStatic fun combine(a: String?, b: String?, c: String?) = "$a$b$c"
    /** StringsKt concatenation as TextContextMenuData.toString calls it. */
    @JvmStatic fun wrap(a: String?, b: String?, c: String?) = combine(a, b, c)
    /** StringsKt concatenation: three parts as text, five parts as a builder to append to. */
    @JvmStatic fun concat(a: String?, b: String?, c: String?) = "$a$b$c"
    @JvmStatic fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)
    /** StringsKt.append(builder, vararg values). */
    @JvmStatic fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): StringBuilder = builder.append(a).append(b).append(c).append(d)
    /** One step of a data class hashCode: (acc + hash(value)) * factor. */
    /** setCompositeKeyHash(hash, composer, setter, applier). */
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, setter: (UiNode, Any?) -> Unit, applier: Composer) =
        KeyHashes.setCompositeKeyHash(hash, composer, setter, applier)
    @JvmStatic fun setCompositeHash(hash: Int, composer: Composer, setter: (UiNode, Any?) -> Unit, applier: Composer) =
        KeyHashes.setCompositeKeyHash(hash, composer, setter, applier)
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, setter: (UiNode, Any?) -> Unit, applier: Composer) =
        KeyHashes.setCompositeKeyHash(hash, composer, setter, applier)
    @JvmStatic fun hashStep(value: Float, acc: Int, factor: Int) = (acc + value.hashCode()) * factor
    /** StringBuilder(a).append(b)...: a data class toString's first five parts. */
    @JvmStatic fun builder(a: String, b: Float, c: String, d: Float, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}
