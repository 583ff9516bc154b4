// Stand-in for Compose's Layout(modifier, content) and foundation FlowRow in lowered form: a node
// holding its modifier, with its content composed inside it.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.Content
import unnamed.LayoutConstants
import unnamed.ModifierOps
import unnamed.NodeFactory
import unnamed.NodeUpdater

object LayoutKt {
    @JvmStatic
    fun Layout(modifier: Modifier, content: Content, composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode(NodeFactory.CONSTRUCTOR)
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, ModifierOps.materialize(composer, modifier))
        content.invoke(composer, 0)
        composer.end(true)
    }
}
