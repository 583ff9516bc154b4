// Stand-in for Compose UI focus state, focus manager, key-event modifiers and the keyboard/focus
// CompositionLocals, in lowered form: the handlers stay on the node for the host to call.
package androidx.compose.ui.focus

import androidx.compose.ui.FocusChangedModifier
import androidx.compose.ui.Modifier

interface FocusState {
    val isFocused: Boolean
}

object FocusChangedModifierKt {
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onFocusChanged: (FocusState) -> Any?): Modifier =
        modifier.then(FocusChangedModifier { f -> onFocusChanged(object : FocusState { override val isFocused = f }) })
}

object FocusRequesterModifierKt {
    @JvmStatic fun focusRequester(modifier: Modifier, requester: FocusRequester) = modifier.focusRequester(requester)
}

/** Moves focus by FocusDirection value; the host has no geometry, so nothing moves. */
interface FocusManager {
    fun moveFocus(direction: Int): Boolean
}
