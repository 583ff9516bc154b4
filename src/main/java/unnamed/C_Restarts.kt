/*
 * Objects that hold the exact arguments of one composable call, so the runtime can call that
 * composable again later. Every invoke ignores its force argument and instead passes the stored
 * changed flags with bit 1 set through updateChangedFlags, which marks the call as forced. Where a
 * class serves several composables, the code byte chooses the one to call, and untyped fields are
 * cast back. A code that no branch names draws nothing, and a field of the wrong type throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse

// Restart lambdas of CollectionsUtil's screens: each runs its composable again with the arguments it
// was called with (a trailing byte tells the merged variants apart).

/** Screens taking (account, repository, player). */
class ScreenRestarter(private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // For example, code 5 reruns SearchScreen and code 8 reruns MoviesContent. Codes outside 1
        // to 8 match no branch.
        when (code.toInt()) {
            1 -> LiveTvScreen(a as Channel, b as StreamRepository, c as ThemeConfig, composer, updateChangedFlags(changed or 1))
            2 -> GuideScreen(a as Channel, b as StreamRepository, c as ThemeConfig, composer, updateChangedFlags(changed or 1))
            7, 8 -> MoviesContent(a as Channel, b as StreamRepository, c as ThemeConfig, composer, updateChangedFlags(changed or 1))
            3, 4, 5, 6 -> CollectionsUtil.SearchScreen(a as Channel, b as StreamRepository, c as ThemeConfig, composer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Reruns SearchPage with its back callback. The code byte is stored but not read.
 */
class SearchPageRestart(private val navigator: Channel, private val repository: StreamRepository, private val opener: ThemeConfig, private val onBack: () -> Any?,
                        private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.SearchPage(navigator, repository, opener, onBack, composer, updateChangedFlags(changed or 1))
}

/**
 * Reruns LiveChannelsScreen. The code byte is stored but not read.
 */
class ChannelScreenRestart(private val account: Channel, private val client: StreamRepository, private val onItemAction: ThemeConfig,
                           private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.LiveChannelsScreen(account, client, onItemAction, composer, updateChangedFlags(changed or 1))
}

/**
 * The defaults mask is passed on unchanged; only changed gets the forced bit.
 */
class x64(private val item: SearchItem, private val onClick: () -> Any?, private val onVersionsClick: (() -> Any?)?, private val modifier: Modifier,
          private val versionsModifier: Modifier?, private val selected: Boolean, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.SearchResultCard(item, onClick, onVersionsClick, modifier, versionsModifier,
        selected, composer, updateChangedFlags(changed or 1), defaults)
}

/**
 * Reruns SearchResultsList with the response, query, filter, list state and both callbacks exactly
 * as first given.
 */
class k74(private val state: SearchResponse, private val query: String, private val itemFilter: (Any?) -> Any?, private val listState: LazyListState,
          private val controller: SearchState, private val onItemAction: (Any?, Any?) -> Any?, private val onItemClick: (Any?) -> Any?,
          private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.SearchResultsList(state, query, itemFilter, listState, controller,
        onItemAction, onItemClick, composer, updateChangedFlags(changed or 1))
}

/** 14: the tab rail; 10: a compact search result. */
class s7 private constructor(private val code: Byte, private val changed: Int, private val a: Any?, private val b: Any?, private val c: Any?) :
    (Composer, Int) -> Unit {
    /**
     * The cast to Any? makes this call resolve to the private primary constructor. Without it, the
     * arguments would match this same secondary constructor and it would call itself.
     */
    constructor(code: Byte, changed: Int, state: ContentType, onSelect: (Any?) -> Any?, focus: FocusRequester) : this(code, changed, state, onSelect, focus as Any?)
    /**
     * Stores the result item in a, onClick in b and onVersionsClick in c, which matches the order
     * that branch 10 casts them back in.
     */
    constructor(item: SearchItem, onClick: () -> Any?, onVersionsClick: () -> Any?, changed: Int, code: Byte) : this(code, changed, item, onClick, onVersionsClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Code 14 expects a ContentType, a callback and a FocusRequester in a, b and c. Code 10
        // expects a SearchItem and two callbacks. Any other code draws nothing.
        when (code.toInt()) {
            14 -> CollectionsUtil.TabRow(a as ContentType, b as (Any?) -> Any?, c as FocusRequester, composer, updateChangedFlags(changed or 1))
            10 -> CollectionsUtil.SearchResultItem(a as SearchItem, b as () -> Any?, c as () -> Any?, composer, updateChangedFlags(changed or 1))
        }
    }
}

class d30(private val tile: TileItem, private val modifier: Modifier?, private val onClick: () -> Any?, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    /**
     * Reruns PosterTile. The modifier may be null, and defaults goes through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.PosterTile(tile, modifier, onClick, composer, updateChangedFlags(changed or 1), defaults)
}

class d74(private val title: String, private val categories: List<*>, private val selected: Category?, private val onSelect: (Any?) -> Any?,
          private val loading: Boolean, private val items: ArrayList<*>, private val gridState: LazyGridState, private val itemSource: SearchState,
          private val onItemClick: (Any?) -> Any?, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Reruns CategorySection with the category list, selection, loading flag, items and grid state
     * held from the first call.
     */
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.CategorySection(title, categories, selected, onSelect, loading, items,
        gridState, itemSource, onItemClick, composer, updateChangedFlags(changed or 1))
}

class SearchResultsRestart(private val response: SearchResponse, private val query: String, private val onResultClick: (Any?) -> Any?,
                           private val listState: LazyListState, private val onItemClick: (Any?, Any?) -> Any?, private val onItemSelect: (Any?) -> Any?,
                           private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    /**
     * Reruns SearchResults. The code byte is stored but not read.
     */
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.SearchResults(response, query, onResultClick, listState, onItemClick,
        onItemSelect, composer, updateChangedFlags(changed or 1))
}

class ThemeLambda(private val selectedIndex: Int, private val onSelect: (Any?) -> Any?, private val onHeader: FlowSource, private val first: FlowSource,
                  private val second: FlowSource, private val third: FlowSource, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Reruns MainNavigationBar with the selected index and its four click callbacks in their
     * original order.
     */
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.MainNavigationBar(selectedIndex, onSelect, onHeader, first, second, third, composer, updateChangedFlags(changed or 1))
}

class SelectionHandleRestart(private val offsetProvider: OffsetProvider, private val isStartHandle: Boolean, private val direction: ResolvedDirection,
                             private val handlesCrossed: Boolean, private val touchSize: Long, private val lineHeight: Float, private val modifier: Modifier,
                             private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Keeps the handle's offset provider, its side, direction, crossing flag, touch size and line
     * height, so the rerun places the handle as before.
     */
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed,
        touchSize, lineHeight, modifier, composer, updateChangedFlags(changed or 1))
}

class HandleGraphicRestart(private val modifier: Modifier, private val isVisible: () -> Any?, private val isLeft: Boolean, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * Reruns HandleGraphic with the same visibility callback, so visibility is checked again on
     * each call.
     */
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.HandleGraphic(modifier, isVisible, isLeft, composer, updateChangedFlags(changed or 1))
}
