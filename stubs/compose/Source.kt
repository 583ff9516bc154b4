// Stand-in for source-level Jetpack Compose (runtime, foundation, material3) under the androidx names:
// plain functions that work on the current composer and emit UiNodes. Each call opens a group keyed by
// the function, so remembered values stay with their call across recompositions.
package androidx.compose.runtime

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import unnamed.UiNode

@Retention(AnnotationRetention.BINARY)
annotation class Composable

fun <T> remember(calculation: () -> T): T {
    val c = currentComposer
    var v = c.rememberedValue()
    if (v === Composer.Empty) {
        v = calculation()
        c.updateRememberedValue(v)
    }
    @Suppress("UNCHECKED_CAST")
    return v as T
}

fun <T> remember(key1: Any?, calculation: () -> T): T {
    val c = currentComposer
    val changed = c.changed(key1)
    var v = c.rememberedValue()
    if (changed || v === Composer.Empty) {
        v = calculation()
        c.updateRememberedValue(v)
    }
    @Suppress("UNCHECKED_CAST")
    return v as T
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value)

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotIntState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
    this.value = value
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launchKeyed(currentComposer, arrayOf(key1), block)

fun <T> Flow<T>.collectAsState(initial: T): State<T> = unnamed.FlowStates.collectAsState(this, initial, currentComposer)

/** Opens a group named by key, so its remembered values belong to that key alone. */
fun <T> key(vararg keys: Any?, block: () -> T): T = group(keys.joinToString("|"), block)

fun <T> group(key: Any, block: () -> T): T {
    val c = currentComposer
    c.startReplaceGroup(key.hashCode())
    try {
        return block()
    } finally {
        c.endReplaceGroup()
    }
}

/** Emits a node under the current one and runs its content inside it. */
fun emit(node: UiNode, content: () -> Unit = {}) {
    val c = currentComposer
    c.startReusableNode()
    c.createNode { node }
    content()
    c.end(true)
}


fun rememberCoroutineScope(): CoroutineScope = currentComposer.composition.scope
