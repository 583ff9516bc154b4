// Stand-in for Compose foundation FlowRow in lowered form: a "FlowRow" node with its items inside.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.UiNode

object FlowLayoutKt {
    @JvmStatic
    fun FlowRow(modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical, itemVerticalAlignment: Any?,
                maxItemsInEachRow: Int, maxLines: Int, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("FlowRow").also { it.modifier = modifier ?: Modifier } }
        content.invoke(RowScopeInstance, composer, 0)
        composer.end(true)
    }
}
