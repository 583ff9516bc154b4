package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchNotFound
import tv.dalritix.app.data.SearchSection

// The R8-merged key, content-type and item-content lambdas of the search and home lists (a trailing byte
// tells the merged call sites apart).

/** contentType of a list's items: none given, so every item has the null type. */
open class ItemKeyMapper(private val items: List<*>, private val code: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The key of the item at an index: keyOf applied to that item. */
open class KeyProvider(private val keyOf: (Any?) -> Any, private val items: List<*>, private val code: Byte) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}

/** A search item's key within its section ("section:id"). */
class SectionKey(private val section: Any?, private val code: Byte) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        val it = item as SearchItem
        return "$section:${it.streamId ?: it.seriesId ?: it.name}"
    }
}

/** The "did you mean" line above the results. */
class CorrectionContent(private val correction: String, private val code: Byte) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Text("Showing results for \u201c$correction\u201d")
}

/** No section matched the query: the query, then the spelling hint (ScreenContent 21). */
class NotFoundContent(private val notFound: SearchNotFound?, private val query: String, private val code: Byte) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Column {
        Text("No results for \u201c${notFound?.query ?: query}\u201d")
        ScreenContent(21).invoke(this, composer, 0)
    }
}

/** A group header: its title and how many items it holds. */
class HeaderContent private constructor(private val title: String?, private val items: List<*>?, private val state: State<*>?, private val code: Byte) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(title: String, items: List<*>, code: Byte) : this(title, items, null, code)
    /** A header item of the series detail list (A_SeriesEpisodes.kt). */
    constructor(state: State<*>, code: Byte) : this(null, null, state, code)
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        if (state != null) seriesHeader(state, code) else CollectionsUtil.SectionHeader(title!!, items!!.size, composer, 0)
}

/** A result section's header: its title (or id) and how many items it holds. */
class SeriesRowContent private constructor(private val section: SearchSection?, private val items: List<*>, private val selected: MutableState<Any?>?,
                                           private val code: Byte) : Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(section: SearchSection, items: List<*>, code: Byte) : this(section, items, null, code)
    /** The season chips of the series detail list (A_SeriesEpisodes.kt). */
    constructor(items: List<*>, selected: MutableState<Any?>, code: Byte) : this(null, items, selected, code)
    /** R8 merged the selection handle's drag input (start and drag callbacks) into this class; nothing composes it. */
    constructor(onStart: Any?, onDrag: Any?) : this(null, emptyList<Any?>(), null, 0)
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        if (selected != null) seasonRow(items, selected) else CollectionsUtil.SectionHeader(section!!.title ?: section.id ?: "", items.size, composer, 0)
}

/** A search result (CollectionsUtil.SearchResultItem): a click opens it with its group; "N versions" hands it to onVersions. */
private fun resultRow(item: Any?, group: List<*>, onOpen: (Any?, Any?) -> Any?, onVersions: (Any?) -> Any?, composer: Composer) =
    CollectionsUtil.SearchResultItem(item as SearchItem, { onOpen(item, group) }, { onVersions(item) }, composer, 0)

/** Items of a search section (0 closest / live now, 1 result sections). */
class ResultItemContent(private val items: List<*>, private val onOpen: (Any?, Any?) -> Any?, private val group: List<*>,
                        private val onVersions: (Any?) -> Any?, private val code: Byte) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        resultRow(items[index], group, onOpen, onVersions, composer)
}

/** Items of a search result group (search screen). */
class SectionItemContent(private val items: List<*>, private val section: Int, private val state: SearchState, private val onOpen: (Any?, Any?) -> Any?,
                         private val group: List<*>, private val onVersions: (Any?) -> Any?) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        resultRow(items[index], group, onOpen, onVersions, composer)
}

/** A live channel of a list: a click opens it with the whole list as its zapping queue. */
class ItemsBlock(private val items: List<*>, private val channel: Channel, private val actions: StreamRepository, private val marked: HashSet<*>,
                 private val scope: CoroutineScope, private val settings: AppStateRepository, private val streams: List<*>, private val theme: ThemeConfig) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val stream = items[index] as LiveStream
        LiveChannelUtils.StreamItem(stream, channel, actions, LiveStreamSelectTask(channel, actions, streams, stream, theme), composer, 0)
    }
}

object ContextUtils {
    /** Element.get: the element when its key is key, else null. */
    @JvmStatic fun subtractKey(element: CoroutineElement, key: ContextKey): r40? = if (element.key == key) element else null

    /** Element.minusKey: nothing (null) when the element's key is key, else the element. */
    @JvmStatic fun subtractKeyElement(element: CoroutineElement, key: ContextKey): CoroutineElement? = if (element.key == key) null else element

    /** CoroutineContext.plus: context's elements added after element, each replacing the one of its key. */
    @JvmStatic fun plusContext(element: CoroutineElement, context: r40): r40 = ContextChain.add(element, context)

    /** The container ContentLambda recomposes: the content (style) composed inside the modifier's box. */
    @JvmStatic
    fun invokeContent(modifier: androidx.compose.ui.Modifier, state: ContentState?, padding: Any?, enabled: Boolean, colors: ContentColors?, clip: Boolean,
                      shape: ContentShape?, border: BorderSpec?, background: BackgroundSpec?, tint: TintSpec?, alignment: AlignmentSpec?,
                      content: ActionFunction, composer: Composer, changed: Int, changedHigh: Int, defaults: Short) {
        composer.startRestartGroup(-1245097853)
        androidx.compose.foundation.layout.Box(modifier) { content.invoke(composer, 0) }
        composer.endRestartGroup()?.updateBlock = RestartBlocks.content(modifier, state, padding, enabled, colors, clip, shape, border, background,
            tint, alignment, content, changed, changedHigh, defaults.toInt())
    }
    /** context + dispatcher. */
    @JvmStatic fun withDispatcher(context: kotlin.coroutines.CoroutineContext, dispatcher: kotlin.coroutines.CoroutineContext) = context + dispatcher
    /** The player's TV overlay (PlayerOverlay.draw); the poster and seeking flag are not drawn. */
    @JvmStatic
    fun drawOverlay(player: ApplierNode, visible: Boolean, isLive: Boolean, title: String, poster: String?, now: String?, next: String?, canZap: Boolean,
                    onTracks: FlowSource, onResize: FlowSource, onChannels: FlowSource, onInteract: FlowSource, favorite: Boolean?, onFavorite: FlowSource,
                    seeking: Boolean, seekPosition: Long?, onSeekKey: BiCallback, onPlayPause: FlowSource, composer: Composer, changed: Int) =
        PlayerOverlay.draw(player, visible, isLive, title, now, next, canZap, onTracks, onResize, onChannels, onInteract, favorite, onFavorite,
            seekPosition, onSeekKey, onPlayPause)

    /** The player's TV channel list (PlayerOverlay.queue). */
    @JvmStatic
    fun drawQueue(channels: List<*>, index: Int, onPick: (Any?) -> Any?, onClose: FlowSource, composer: Composer, changed: Int) =
        PlayerOverlay.queue(channels, onPick, onClose)

    /** A player time: "m:ss", or "h:mm:ss" from an hour. */
    @JvmStatic fun formatDuration(ms: Long): String {
        val s = maxOf(0L, ms) / 1000
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
    }

    /** Unidentified R8 helper called only by DispatchFunction2 case 22, which nothing constructs: hands its value back. */
    @JvmStatic fun n(value: Any?): Any? = value

    /** The hint under "no results" when nothing close was found either. */
    @JvmField val HINT_ITEM: Function3<LazyItemScope, Composer, Int, Unit> = { _, _, _ -> Text("Try a shorter or different search") }
}

/** CombinedContext of the r40 copies: left's elements, then element. */
class ContextChain(private val left: r40, private val element: CoroutineElement) : r40 {
    override fun get(key: ContextKey): r40? = element.get(key) ?: left.get(key)
    override fun fold(operation: SuspendFunction2, initial: Any?): Any? = operation.invoke(left.fold(operation, initial), element)
    override fun plus(context: r40): r40 = add(this, context)
    override fun minusKey(key: ContextKey): r40? {
        if (element.get(key) != null) return left
        val rest = left.minusKey(key)
        return if (rest === left) this else if (rest == null) element else ContextChain(rest, element)
    }

    companion object {
        fun add(base: r40, context: r40): r40 = context.fold(object : SuspendFunction2 {
            override fun invoke(acc: Any?, added: Any?): Any? {
                val rest = (acc as r40).minusKey((added as CoroutineElement).key)
                return if (rest == null) added else ContextChain(rest, added)
            }
        }, base) as r40
    }
}
