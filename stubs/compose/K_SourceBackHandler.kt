// Stand-in for activity-compose's source-level BackHandler: the lowered BackHandlerKt on the current composer.
package androidx.activity.compose

import androidx.compose.runtime.currentComposer

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = BackHandlerKt.BackHandler(enabled, onBack, currentComposer, 0, 0)
