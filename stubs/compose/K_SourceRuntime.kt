// Stand-in for the source-level Compose runtime calls with two and three keys (remember, LaunchedEffect).
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = remember(listOf(key1, key2), calculation)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = launchKeyed(currentComposer, arrayOf(key1, key2), block)

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchKeyed(currentComposer, arrayOf(key1, key2, key3), block)
