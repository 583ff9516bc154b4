// Stand-in for Compose foundation lazy lists and grids in lowered form: every item is composed inside
// the list's node (nothing is measured, so nothing is left out); list states keep their index.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.UiNode

class LazyListState(@JvmField var firstVisibleItemIndex: Int) {
    suspend fun scrollToItem(index: Int) { firstVisibleItemIndex = index }
}

object LazyListStateKt {
    @JvmStatic
    fun rememberLazyListState(index: Int, composer: Composer, defaults: Int): LazyListState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = LazyListState(if (defaults and 1 != 0) 0 else index)
            composer.updateRememberedValue(state)
        }
        return state as LazyListState
    }
}

interface LazyListScope {
    fun item(key: Any?, contentType: Any?, content: Function3<LazyItemScope, Composer, Int, Unit>)
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>)
    /** A grid item with its span (LazyGridScope is this scope); nothing is measured, so the span is not read. */
    fun item(key: Any?, span: ((Any?) -> Any?)?, contentType: Any?, content: Function3<LazyItemScope, Composer, Int, Unit>) = item(key, contentType, content)
}

/** Collects the items a list's content declares, then composes them all in order; an item lays its content out as a column. */
class LazyItems : LazyListScope, LazyItemScope, androidx.compose.foundation.layout.ColumnScope, unnamed.ItemScope {
    private val entries = ArrayList<Pair<Any, (Composer) -> Unit>>()

    override fun item(key: Any?, contentType: Any?, content: Function3<LazyItemScope, Composer, Int, Unit>) {
        entries.add((key ?: "item${entries.size}") to { c -> content.invoke(this, c, 0) })
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>) {
        for (i in 0 until count) entries.add((key?.invoke(i) ?: "item${entries.size}") to { c -> itemContent.invoke(this, i, c, 0) })
    }

    fun emit(kind: String, modifier: Modifier?, composer: Composer) {
        composer.startReusableNode()
        composer.createNode { UiNode(kind).also { it.modifier = modifier ?: Modifier } }
        for ((key, content) in entries) {
            composer.startReplaceGroup(key.hashCode())
            content(composer)
            composer.endReplaceGroup()
        }
        composer.end(true)
    }
}

object LazyDslKt {
    @JvmStatic
    fun LazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
                   flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: (LazyListScope) -> Any?,
                   composer: Composer, changed: Int, defaults: Int) = LazyItems().also { content(it) }.emit("LazyColumn", modifier, composer)

    @JvmStatic
    fun LazyRow(modifier: Modifier?, state: LazyListState?, contentPadding: Any?, horizontalArrangement: Any?, verticalAlignment: Any?,
                flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: (LazyListScope) -> Any?,
                composer: Composer, changed: Int, defaults: Int) = LazyItems().also { content(it) }.emit("LazyRow", modifier, composer)
}
