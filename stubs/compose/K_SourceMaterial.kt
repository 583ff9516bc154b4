// Stand-in for source-level Compose material3 Icon, LinearProgressIndicator and AlertDialog: nodes on the current composer.
package androidx.compose.material3

import androidx.compose.runtime.emit
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.UiNode

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = 16L) =
    emit(UiNode("Icon").also { it.description = contentDescription; it.modifier = modifier })

fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Long = 16L) =
    emit(UiNode("Progress").also { it.modifier = modifier; it.text = "${(progress() * 100).toInt()}%" })

/** The dialog's node, as the lowered AlertDialog's (K_Material3.kt): while it shows, input and Back go to it alone (ComposeView). */
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: () -> Unit, text: (() -> Unit)? = null) =
    emit(UiNode(UiNode.DIALOG)) { androidx.activity.compose.BackHandlerKt.dialog = onDismissRequest; text?.invoke(); confirmButton() }
