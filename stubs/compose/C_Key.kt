// Stand-in for Compose UI key input modifiers (onKeyEvent, onPreviewKeyEvent) in lowered form.
package androidx.compose.ui.input.key

import android.view.KeyEvent
import androidx.compose.ui.KeyEventModifier
import androidx.compose.ui.Modifier

object KeyInputModifierKt {
    @JvmStatic fun onKeyEvent(modifier: Modifier, onKeyEvent: (KeyEvent) -> Any?) = modifier.then(KeyEventModifier(false) { onKeyEvent(it) == true })
    @JvmStatic fun onPreviewKeyEvent(modifier: Modifier, onKeyEvent: (KeyEvent) -> Any?) = modifier.then(KeyEventModifier(true) { onKeyEvent(it) == true })
}
