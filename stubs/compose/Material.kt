// Stand-in for source-level Compose material3: plain functions that emit UiNodes on the current composer.
package androidx.compose.material3

import androidx.compose.runtime.emit
import androidx.compose.runtime.group
import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import unnamed.UiNode

fun Text(text: String, modifier: Modifier = Modifier, color: Long = 16L, fontSize: Long = 0L, fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
         maxLines: Int = Int.MAX_VALUE, overflow: Int = 1) = emit(UiNode("Text").also { it.text = text; it.modifier = modifier })

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) =
    group("Button") { emit(UiNode("Button").also { it.modifier = modifier.then(ClickableModifier(null) { if (enabled) onClick() }) }, content) }

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Long = 16L) = emit(UiNode("Progress").also { it.modifier = modifier })

/** A text field: typing calls onValueChange; a click focuses it. The label is its description. */
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier, password: Boolean = false) =
    emit(UiNode("TextField").also {
        it.text = if (password) "•".repeat(value.length) else value
        it.description = label
        it.onValueChange = { typed -> onValueChange(if (password) value.take(typed.length) + typed.drop(value.length) else typed) }
        it.modifier = modifier.then(ClickableModifier(label) {})
    })
