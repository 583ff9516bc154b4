// Stand-in for source-level Compose foundation modifiers: background draws nothing; clickable keeps its handler.
package androidx.compose.foundation

import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape

fun Modifier.background(color: Long, shape: Shape = RectangleShapeKt.RectangleShape): Modifier = this

fun Modifier.clickable(onClick: () -> Unit): Modifier = then(ClickableModifier(null, onClick))
