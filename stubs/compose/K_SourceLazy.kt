// Stand-in for source-level Compose lazy lists: all items are composed inside the list's node.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.group
import androidx.compose.ui.Modifier

fun LazyRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, content: LazyListScope.() -> Unit) =
    group("LazyRow") { LazyItems().also { it.content() }.emit("LazyRow", modifier, currentComposer) }

/**
 * contentPadding and verticalArrangement are ignored here, while Compose's LazyColumn applies both
 * to its items.
 */
fun LazyColumn(modifier: Modifier = Modifier, contentPadding: PaddingValues? = null, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
               content: LazyListScope.() -> Unit) =
    group("LazyColumn") { LazyItems().also { it.content() }.emit("LazyColumn", modifier, currentComposer) }

fun <T> LazyListScope.items(items: List<T>, itemContent: LazyItemScope.(T) -> Unit) =
    items(items.size, null, { null }) { scope, i, _, _ -> scope.itemContent(items[i]) }
