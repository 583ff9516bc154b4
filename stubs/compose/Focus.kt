// Stand-in for Compose UI focus: a FocusRequester bound to the node that carries its modifier.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

open class FocusRequester {
    internal var node: unnamed.UiNode? = null
    fun requestFocus() {
        node?.let { it.host?.focus(it) }
    }
}

class FocusRequesterModifier(val requester: FocusRequester) : Modifier.Element

fun Modifier.focusRequester(requester: FocusRequester): Modifier = then(FocusRequesterModifier(requester))
