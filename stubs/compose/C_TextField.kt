// Stand-in for Compose material3 TextField in the lowered form that the search field calls
// (value, onValueChange, placeholder, modifier, keyboardOptions, keyboardActions): a text-field node
// that keeps its text, placeholder and value-change handler for the host.
package androidx.compose.material3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.UiNode

object TextFieldKt {
    @JvmStatic
    fun TextField(value: String, onValueChange: (Any?) -> Any?, placeholder: String, modifier: Modifier, keyboardOptions: KeyboardOptions,
                  keyboardActions: KeyboardActions, composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode {
            UiNode("TextField").also {
                it.text = value; it.description = placeholder; it.modifier = modifier; it.onValueChange = { v -> onValueChange(v) }
            }
        }
        composer.end(true)
    }
}
