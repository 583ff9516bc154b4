package unnamed

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.group
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.MeasurePolicy
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.VodStream

// The content lambdas and small helpers of ComposablesKt's screens (a trailing byte tells the merged
// variants apart). They compose with the source-level stand-in on the current composer.

private fun chips(scope: Any?, categories: List<*>, selected: MutableState<Any?>, onSelect: (Category) -> Unit) {
    (scope as LazyListScope).items(categories.size, null, { null }) { _, index, _, _ ->
        val category = categories[index] as Category
        Button({ onSelect(category) }) { Text(category.categoryName, color = if (category == selected.value) Palette.accent else Palette.text) }
    }
}

/** Guide: a chip per category; a click selects it. */
class GuideCategoryChips(private val categories: List<*>, private val selected: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = chips(scope, categories, selected) { selected.value = it }
}

/** Live TV: a chip per category; a click selects it and clears the channel search. */
class LiveCategoryChips(private val categories: List<*>, private val selected: MutableState<Any?>, private val query: MutableState<Any?>,
                        private val code: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = chips(scope, categories, selected) {
        selected.value = it
        query.value = ""
    }
}

/** Guide: a row per channel, its name, then its day's programmes at 3.5dp a minute from midnight on the shared scroll. */
class GuideRowsContent(private val streams: MutableState<Any?>, private val channel: Channel, private val repository: StreamRepository,
                       private val startOfDay: Long, private val scrollState: ScrollState, private val theme: ThemeConfig) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val list = streams.value as List<*>
        (scope as LazyListScope).items(list.size, { (list[it] as LiveStream).streamId }, { null }) { _, index, composer, _ ->
            val stream = list[index] as LiveStream
            val programmes = remember(stream.streamId) { mutableStateOf(emptyList<EpgItem>()) }
            val load: SuspendBlock = { programmes.value = runCatching { repository.getSimpleEpg(channel, stream.streamId) }.getOrDefault(emptyList()) }
            CollectionsUtil.launchedEffect(load, composer, stream.streamId)
            val play = { openLiveStream(channel, repository, list, stream, theme) }
            Row {
                Box(Modifier.width(190f).clickable { play() }) { Text(stream.name, maxLines = 1) }
                Row(ScrollKt.horizontalScroll(Modifier, scrollState, false)) {
                    var at = startOfDay
                    for (programme in programmes.value) {
                        if (programme.end <= at) continue
                        if (programme.start > at) Spacer(Modifier.width((programme.start - at) / 60000f * 3.5f))
                        val from = maxOf(programme.start, at)
                        Box(Modifier.width((programme.end - from) / 60000f * 3.5f).clickable { play() }) { Text(programme.title, maxLines = 1) }
                        at = programme.end
                    }
                }
            }
        }
        return Unit
    }
}

/** Live TV: the short EPG of the rows on screen from the first visible one, into the rows' cache. */
class VisibleEpgEffect(private val streams: List<*>, private val listState: LazyListState, private val tick: MutableState<Any?>,
                       private val cache: HashMap<*, *>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val services = AppServices.get()
        val channel = services.settings().selectedProvider.first() ?: return
        @Suppress("UNCHECKED_CAST") val entries = cache as HashMap<Any?, Any?>
        for (item in streams.drop(listState.firstVisibleItemIndex).take(12)) {
            val stream = item as LiveStream
            entries[stream.streamId] = services.repository().getShortEpg(channel, stream.streamId, 4)
        }
    }
}

object SearchFilter {
    /** The items whose key contains the query, ignoring case; all of them for a blank query. */
    @JvmStatic
    fun filter(items: List<*>, query: String, key: (Any?) -> Any?): List<*> =
        if (query.isBlank()) items else items.filter { (key(it) as String?)?.contains(query.trim(), true) == true }
}

object UiSupport {
    /** The other versions (sources) of a movie or series, loaded once per item id; empty until loaded or when none. */
    @JvmStatic
    fun loadSources(host: Channel, repository: StreamRepository, kind: ItemKind, id: Long, name: String, composer: Composer, changed: Int): List<SearchItem> {
        composer.startReplaceGroup(-1412095210)
        val sources = remember(id) { mutableStateOf(emptyList<SearchItem>()) }
        val load: SuspendBlock = { sources.value = runCatching { repository.findVersions(host, kind, id, name) }.getOrNull() ?: emptyList() }
        CollectionsUtil.launchedEffect(load, composer, id)
        composer.endReplaceGroup()
        return sources.value
    }
}

object IconSet {
    @JvmStatic fun placeholder() = AppIcons.movie
}

/** A button's content: a first-commit content lambda (row scope, composer, change flags) in its own group. */
private fun show(content: Any) = ComposableLambda(-1953111796, true, content)(RowScopeInstance, currentComposer, 0)

/** The movie's actions: play or resume, start over (forgets the saved position), remove from Continue watching, add to or remove from my list, and other sources when there are some. */
class MovieActionsContent(private val savedEntry: ChannelInfo?, private val focus: FocusRequester, private val playback: ThemeConfig,
                          private val repository: StreamRepository, private val host: Channel, private val streamState: MutableState<Any?>,
                          private val movieKey: String, private val movieImage: String?, private val scope: CoroutineScope,
                          private val saved: AppStateRepository, private val sources: List<*>, private val showPicker: MutableState<Any?>) :
    Function3<Any?, Composer, Int, Any?> {
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int): Any? {
        val stream = streamState.value as VodStream
        val play = VodStreamActionHandler(playback, repository, host, movieKey, movieImage, streamState, 0)
        Button({ play() }, Modifier.focusRequester(focus)) { show(PlayerLambda(savedEntry, 6)) }
        if (savedEntry != null) {
            Button({ scope.launch { VodPlaybackStarter(saved, movieKey, playback::play, repository, host, movieImage ?: "", streamState as androidx.compose.runtime.State<VodStream>)() } }) {
                show(ScreenContent(16))
            }
            Button({ scope.launch { saved.storeValue(movieKey); focus.requestFocus() } }) { show(ScreenContent(17)) }
        }
        val favorites = saved.favorites.collectAsState(emptyList()).value
        val entry = DataRequest(ContentKind.MOVIE, stream.streamId.toString(), stream.name, movieImage, null, null)
        val listed = favorites.any { it.kind == entry.kind && it.id == entry.id }
        Button({ scope.launch { if (listed) saved.removeFavorite(entry) else RequestSender(saved, entry)() } }) {
            Text(if (listed) "Remove from my list" else "My list")
        }
        if (sources.isNotEmpty()) Button({ showPicker.value = true }) { Text("Other sources") }
        return Unit
    }
}

/** Removes a favourite of the same kind and id. */
suspend fun AppStateRepository.removeFavorite(entry: DataRequest) = DataStoreKt.getDataStore(app).edit { prefs ->
    prefs[PrefKeys.FAVORITES] = AppStateRepository.parseEntries(prefs[PrefKeys.FAVORITES]).filterNot { it.kind == entry.kind && it.id == entry.id }
        .joinToString("\n") { listOf(it.kind.name, it.id, it.name, it.coverUrl ?: "", it.logoUrl ?: "", it.epgId ?: "").joinToString("\t") }
}

object PinPad {
    /** Four dots, the first count of them filled; in the error colour after a mismatch. */
    @JvmStatic
    fun dots(count: Int, changed: Int, composer: Composer, error: Boolean) = group("PinPad.dots") {
        Row { for (i in 0 until 4) Text(if (i < count) "\u25CF" else "\u25CB", color = if (error) Palette.error else Palette.text) }
    }

    /** Digits 1-9, then Clear and 0: a digit goes to onInput, Clear to onReset. */
    @JvmStatic
    fun keypad(onInput: (Any?) -> Any?, onReset: (Any?) -> Any?, composer: Composer, changed: Int) = group("PinPad.keypad") {
        Column {
            for (row in listOf("123", "456", "789", "C0")) Row {
                for (key in row) Button({ if (key == 'C') onReset(Unit) else onInput(key.toString()) }) { Text(if (key == 'C') "Clear" else key.toString()) }
            }
        }
    }
}

private fun versionRow(version: SearchItem, versions: List<*>, onVersionChosen: (Any?, Any?) -> Any?, modifier: Modifier) =
    Button({ onVersionChosen(version, versions) }, modifier) { Text(listOfNotNull(version.name, version.getQuality()).joinToString("  \u00b7  ")) }

/** The version list: a row per version (the first holds the focus); a click chooses it. */
class VersionRows(private val versions: List<*>, private val onVersionChosen: (Any?, Any?) -> Any?, private val focus: FocusRequester,
                  private val code: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(versions.size, null, { null }) { _, index, _, _ ->
            versionRow(versions[index] as SearchItem, versions, onVersionChosen, if (index == 0) Modifier.focusRequester(focus) else Modifier)
        }
        return Unit
    }
}

/** The version dialog's Close button. */
class DialogButtonContent(private val onDismiss: () -> Any?, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Button({ onDismiss() }) { Text("Close") }
}

/** The version dialog's text: the error, a spinner, "No other versions." or the versions. */
class VersionListContent(private val onVersionChosen: (Any?, Any?) -> Any?, private val versions: MutableState<Any?>,
                         private val failed: MutableState<Any?>, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val list = versions.value as List<*>?
        when {
            failed.value as Boolean -> Text("The versions could not be loaded.", color = Palette.textSecondary)
            list == null -> CircularProgressIndicator()
            list.isEmpty() -> Text("No other versions.", color = Palette.textSecondary)
            else -> Column { for (version in list) versionRow(version as SearchItem, list, onVersionChosen, Modifier) }
        }
    }
}

/** The value as a percentage; a click hands the value to onSelect. */
class ProgressText(private val value: Int, private val onSelect: (Any?) -> Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Text("$value%", Modifier.clickable { onSelect(value) })
}

/** A box's content with its measure policy; nothing is measured, so it composes the content. */
class BoxMeasure(policy: MeasurePolicy, private val content: Content, private val code: Byte) : Content {
    override fun invoke(composer: Composer, changed: Int) = content.invoke(composer, changed)
}
