// Stand-in for Compose foundation lazy grids in lowered form: all items are composed inside the grid's node.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.LazyItems
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface GridCells {
    class Adaptive(minSize: Float) : GridCells
}

class LazyGridState(@JvmField var firstVisibleItemIndex: Int)

typealias LazyGridScope = LazyListScope

object LazyGridDslKt {
    /**
     * Composes every item and ignores state and columns, unlike Compose's lazy grid, which
     * composes only visible items.
     */
    @JvmStatic
    fun LazyVerticalGrid(columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: Any?, verticalArrangement: Any?,
                         horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
                         content: (LazyGridScope) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        LazyItems().also { content(it) }.emit("LazyVerticalGrid", modifier, composer)
}
