// Stand-in for source-level Compose foundation layout (size/padding modifiers, Spacer, Box, FlowRow):
// plain functions on the current composer; sizes and paddings return the chain, nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.emit
import androidx.compose.runtime.group
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.UiNode

@RequiresOptIn
annotation class ExperimentalLayoutApi

interface BoxScope
object BoxScopeInstance : BoxScope

/**
 * These modifiers return the receiver unchanged, while Compose appends size, padding and
 * aspect-ratio elements.
 */
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.width(width: Float): Modifier = this
fun Modifier.height(height: Float): Modifier = this
fun Modifier.size(size: Float): Modifier = this
fun Modifier.padding(all: Float): Modifier = this
fun Modifier.aspectRatio(ratio: Float): Modifier = this

fun Spacer(modifier: Modifier) = emit(UiNode("Spacer").also { it.modifier = modifier })

/**
 * contentAlignment is ignored here, while Compose aligns the children by it.
 */
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: BoxScope.() -> Unit = {}) =
    group("Box") { emit(UiNode("Box").also { it.modifier = modifier }) { BoxScopeInstance.content() } }

@ExperimentalLayoutApi
fun FlowRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
            verticalArrangement: Arrangement.Vertical = Arrangement.Top, content: RowScope.() -> Unit) =
    group("FlowRow") { emit(UiNode("FlowRow").also { it.modifier = modifier }) { RowScopeInstance.content() } }
