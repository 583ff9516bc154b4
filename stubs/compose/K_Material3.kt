// Stand-in for Compose material3 Surface and AlertDialog in lowered form: a node with its content
// (the dialog's confirm button, title and text) composed inside it.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import unnamed.Content
import unnamed.UiNode

object SurfaceKt {
    @JvmStatic
    fun Surface(modifier: Modifier?, color: Long, contentColor: Long, shape: Shape?, content: Content, composer: Composer, changed: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Surface").also { it.modifier = modifier ?: Modifier } }
        content.invoke(composer, 0)
        composer.end(true)
    }
}

object AndroidAlertDialog_androidKt {
    @JvmStatic
    fun AlertDialog(onDismissRequest: () -> Any?, confirmButton: Content, modifier: Modifier?, dismissButton: Content?, shape: Shape?, title: Content?,
                    text: Content?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?,
                    composer: Composer, changed: Int, defaults: Int) {
        // The dialog is composed inline as a node, not in a separate window as Compose's
        // AlertDialog is, and onDismissRequest is kept in BackHandlerKt.dialog.
        composer.startReusableNode()
        composer.createNode { UiNode(UiNode.DIALOG).also { it.modifier = modifier ?: Modifier } }
        androidx.activity.compose.BackHandlerKt.dialog = onDismissRequest
        title?.invoke(composer, 0)
        text?.invoke(composer, 0)
        confirmButton.invoke(composer, 0)
        dismissButton?.invoke(composer, 0)
        composer.end(true)
    }
}
