// Stand-in for source-level Compose foundation layouts: plain functions that emit UiNodes on the current composer.
package androidx.compose.foundation.layout

import androidx.compose.runtime.emit
import androidx.compose.runtime.group
import androidx.compose.ui.Modifier
import unnamed.UiNode

fun Column(modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) =
    group("Column") { emit(UiNode("Column").also { it.modifier = modifier }) { ColumnScopeInstance.content() } }

fun Row(modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    group("Row") { emit(UiNode("Row").also { it.modifier = modifier }) { RowScopeInstance.content() } }
