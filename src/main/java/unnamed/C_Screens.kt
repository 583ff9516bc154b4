package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse

// The app's own pieces of CollectionsUtil's screens that the first commit calls but does not hold.

/** The programme on air on a live channel, loaded from its short EPG when the row is first composed. */
class ProgramState(@JvmField val state: MutableState<Any?>) {
    val program: EpgItem? get() = state.value as EpgItem?
}

class ProgramLoadEffect(private val channel: Channel, private val repository: StreamRepository, private val streamId: Long,
                        private val state: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        val result = runCatching { repository.getShortEpg(channel, streamId, 4) }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        state.value = result.getOrDefault(emptyList())
            .firstOrNull { it.start <= now && now < it.end }
    }
}

object ProgramStates {
    @JvmStatic
    fun currentProgram(channel: Channel, repository: StreamRepository, streamId: Long, composer: Composer, changed: Int): ProgramState {
        var slot = composer.rememberedValue()
        if (slot === Composer.Empty) {
            slot = ProgramState(StateFactory.mutableStateOf(null))
            composer.updateRememberedValue(slot)
        }
        val holder = slot as ProgramState
        CollectionsUtil.launchedEffect(ProgramLoadEffect(channel, repository, streamId, holder.state), composer, streamId)
        return holder
    }
}

/** A SearchItem's id of the kind shown: the series id for series, else the stream id. */
object ObjectUtil {
    @JvmStatic fun idOf(item: Any?, kind: ItemKind): Long? = (item as SearchItem).let { if (kind == ItemKind.SERIES) it.seriesId else it.streamId }
    @JvmStatic fun safeEquals(a: Any?, b: Any?) = a == b
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    /** A lateinit property read before it was set. */
    @JvmStatic fun throwUninitializedProperty(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
    /** Modifier.background's default shape. */
    @JvmField val DEFAULT_SHAPE = ComposeUtils.RECTANGLE

    /** AndroidView, as ComposeUtils holds it. */
    @JvmStatic fun embedView(factory: (Any?) -> Any?, modifier: Modifier, update: ((Any?) -> Any?)?, composer: Composer, changed: Int) =
        ComposeUtils.embedView(factory, modifier, update, composer, changed)
}

/** The version picker's rows: one button per version; the selected row holds the picker's focus requester. */
class SearchListCallback(private val items: List<SearchItem>, private val onSelect: (Any?) -> Any?, private val selectedIndex: Int,
                         private val selection: FocusRequester, private val kind: ItemKind, private val selectedId: Long) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(items.size, null, { null }) { _, index, composer, _ ->
            val item = items[index]
            val modifier = if (index == selectedIndex) FocusRequesterModifierKt.focusRequester(Modifier, selection) else Modifier
            CollectionsUtil.IconTextButton(listOfNotNull(item.name, item.getQuality()).joinToString("  ·  "), modifier, null, null,
                FlowSource { onSelect(item) }, composer, 0, 12)
        }
        return Unit
    }
}

/** The second search results list (search page): the first commit's sectioned list, SearchSectionsBuilder. */
typealias SearchResultsContent = SearchSectionsBuilder

/** Live channel rows: Live TV's list (a click plays with the list as the zapping queue) or the browser's row for one stream. */
class ChannelListContent private constructor(private val streams: List<*>?, private val channel: Channel, private val repository: StreamRepository,
                                             private val theme: ThemeConfig) : (Any?) -> Any?, Function3<Any?, Composer, Int, Any?> {
    constructor(streams: List<*>, channel: Channel, repository: StreamRepository, epgCache: Any?, theme: ThemeConfig, code: Byte) :
        this(streams, channel, repository, theme)

    constructor(channel: Channel, repository: StreamRepository, favoriteKeys: HashSet<*>, scope: CoroutineScope, live: AppStateRepository,
                theme: ThemeConfig) : this(null, channel, repository, theme)

    override fun invoke(scope: Any?): Any? {
        val list = streams!!
        (scope as LazyListScope).items(list.size, { (list[it] as LiveStream).streamId }, { null }) { _, index, composer, _ ->
            val stream = list[index] as LiveStream
            CollectionsUtil.LiveStreamRow(stream, channel, repository, Modifier, FlowSource { openLiveStream(channel, repository, list, stream, theme) }, composer, 0)
        }
        return Unit
    }

    override fun invoke(item: Any?, composer: Composer, changed: Int): Any? {
        val stream = item as LiveStream
        CollectionsUtil.LiveStreamRow(stream, channel, repository, Modifier,
            FlowSource { theme.play(repository.liveStreamUrl(channel, stream), stream.name, true, null, stream.streamIcon) }, composer, 0)
        return Unit
    }
}

/** The default item callback of the category browser: does nothing. */
class DefaultItemCallback(private val code: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = Unit
}

object CategoryBrowser {
    /** Category chips, a search field over the items' names, then an error, a spinner, "No channels." or the items (each drawn by content). */
    @JvmStatic
    fun browser(categories: List<*>, selected: Category?, onSelect: (Any?) -> Any?, items: List<*>?, onItem: (Any?) -> Any?, loading: Boolean?,
                error: String?, placeholder: String, header: Any?, footer: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(-1893684823)
        var querySlot = composer.rememberedValue()
        if (querySlot === Composer.Empty) {
            querySlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(querySlot)
        }
        val query = querySlot as MutableState<Any?>
        Column(Modifier) {
            LazyRow(Modifier) { CategoryChips(categories, selected, onSelect, 0).invoke(this) }
            CollectionsUtil.ToggleableText(query.value as String, StateSetter(query, 5.toByte()), placeholder, Modifier, composer, 0)
            val q = (query.value as String).trim()
            val shown = items.orEmpty().filter { q.isEmpty() || (it as LiveStream).name.contains(q, true) }
            when {
                error != null -> Text(error, color = Palette.error)
                loading == true -> ProgressIndicator(0, composer)
                shown.isEmpty() -> Text("No channels.", color = Palette.textSecondary)
                else -> LazyColumn(Modifier) {
                    items(shown.size, null, { null }) { _, index, c, _ -> content.invoke(shown[index], c, 0) }
                }
            }
        }
        composer.endReplaceGroup()
    }
}

/** A row of category chips; the selected one in the accent colour, a click selects it. */
class CategoryChips(private val categories: List<*>, private val selected: Category?, private val onSelect: (Any?) -> Any?, private val code: Byte) :
    (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(categories.size, null, { null }) { _, index, _, _ ->
            val category = categories[index] as Category
            Button({ onSelect(category) }) { Text(category.categoryName, color = if (category == selected) Palette.accent else Palette.text) }
        }
        return Unit
    }
}

/** The poster grid's content: a tile per item (the first takes the grid's focus requester), a click hands the tile to onItemClick. */
class TileGridContent(private val items: ArrayList<*>, private val itemSource: SearchState, private val onItemClick: (Any?) -> Any?,
                      private val code: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(items.size, { (items[it] as TileItem).id }, { null }) { _, index, composer, _ ->
            val tile = items[index] as TileItem
            val modifier = if (index == 0) FocusRequesterModifierKt.focusRequester(Modifier, itemSource.firstItem) else null
            CollectionsUtil.PosterTile(tile, modifier, FlowSource { onItemClick(tile) }, composer, 0, if (index == 0) 0 else 2)
        }
        return Unit
    }
}

/** The PIN prompt of a locked category: the entered digits as dots and a keypad; the right PIN calls onUnlock. */
object ParentalPin {
    @JvmStatic
    fun prompt(pin: String, onUnlock: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1548331960)
        var enteredSlot = composer.rememberedValue()
        if (enteredSlot === Composer.Empty) {
            enteredSlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(enteredSlot)
        }
        val entered = enteredSlot as MutableState<Any?>
        var wrongSlot = composer.rememberedValue()
        if (wrongSlot === Composer.Empty) {
            wrongSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(wrongSlot)
        }
        val wrong = wrongSlot as MutableState<Any?>
        Column(modifier ?: Modifier) {
            Text("This category is locked. Enter your PIN.", color = Palette.text)
            Text("\u25CF".repeat((entered.value as String).length).ifEmpty { " " }, color = Palette.accent)
            if (wrong.value as Boolean) Text("Wrong PIN", color = Palette.error)
            for (row in listOf("123", "456", "789", "0")) Row(Modifier) {
                for (digit in row) Button({
                    val next = entered.value as String + digit
                    if (next.length < pin.length) {
                        entered.value = next
                    } else if (next == pin) {
                        entered.value = ""
                        onUnlock()
                    } else {
                        entered.value = ""
                        wrong.value = true
                    }
                }) { Text(digit.toString()) }
            }
        }
        composer.endReplaceGroup()
    }
}

/** The PIN prompt's onUnlock: ServiceFactory's kinds 14 and 15 set Toggles.state, the session's parental unlock. */
typealias UnlockCallback = ServiceFactory

/** The rail's key handler: up/down move focus to the tab before/after the selected one. */
class RailKeyHandler(private val holders: Map<ContentType, FocusRequester>, private val selected: ContentType, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val e = event as KeyEvent
        if (e.action != KeyEvent.ACTION_DOWN) return false
        val step = when (e.keyCode) { KeyEvent.KEYCODE_DPAD_UP -> -1; KeyEvent.KEYCODE_DPAD_DOWN -> 1; else -> return false }
        val next = ContentType.entries.getOrNull(selected.ordinal + step) ?: return false
        holders[next]?.requestFocus()
        return true
    }
}

/** Restarts SectionTab with the arguments it was called with. */
class SectionTabRestart(private val contentType: ContentType, private val focused: Boolean, private val modifier: Modifier,
                        private val foreground: FlowSource, private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.SectionTab(contentType, focused, modifier, foreground, composer, updateChangedFlags(changed or 1))
}

/** An icon button's content: the icon with its description. */
class IconContent(private val vector: ImageVector, private val description: String) : Content {
    override fun invoke(composer: Composer, changed: Int) = IconKt.Icon(vector, description, null, Palette.text, composer, 0, 0)
}

object IconContents {
    @JvmField val BACK: Content = IconContent(ImageVector("AutoMirrored.Rounded.ArrowBack"), "Back")
}

object ComposeWidgets {
    /** A centred hint or error line of the search page. */
    @JvmStatic
    fun messageText(text: String, isError: Boolean, composer: Composer, changed: Int, defaults: Int) =
        Text(text, color = if (isError && defaults and 2 == 0) Palette.error else Palette.textSecondary)

    /** The selection handle's popup anchor: the left handle hangs from its top right, the right one from its top left. */
    @JvmField val leftHandleAnchor = HandleReferencePoint.TopRight
    @JvmField val rightHandleAnchor = HandleReferencePoint.TopLeft
}

/** The top bar's four buttons, in their order: search, favourites, settings, exit. */
object DispatchHelper {
    /** spring(dampingRatio, stiffness, visibilityThreshold, defaults): defaults bits 1, 2, 4 keep 1, 1500 and no threshold. */
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int) =
        ImageSource(if (defaults and 1 != 0) 1f else dampingRatio, if (defaults and 2 != 0) 1500f else stiffness,
            if (defaults and 4 != 0) null else visibilityThreshold)
    @JvmField val FIRST_ACTION_ICON: Content = IconContent(AppIcons.search, "Search")
    @JvmField val SECOND_ACTION_ICON: Content = IconContent(ContentType.FAVORITES.icon, "Favorites")
    @JvmField val THIRD_ACTION_ICON: Content = IconContent(ContentType.SETTINGS.icon, "Settings")
    @JvmField val FOURTH_ACTION_ICON: Content = IconContent(ImageVector("AutoMirrored.Rounded.ExitToApp"), "Exit")
}

typealias wo = CategoryChips
typealias rb = TileGridContent
typealias le3 = ServiceFactory
typealias a74 = RailKeyHandler
