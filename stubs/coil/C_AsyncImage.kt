// Stand-in for Coil Compose's AsyncImage in lowered form: an Image node with its content description,
// whose model (an image URL) the app's singleton image loader fetches; the node's kind tells the outcome.
// Nothing is drawn.
package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.launchKeyed
import kotlinx.coroutines.CoroutineScope
import unnamed.SingletonImageLoader
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import unnamed.UiNode

object SingletonAsyncImageKt {
    @JvmStatic
    fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer,
                   changed: Int, defaults: Int) {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = SnapshotState("Image")
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        val outcome = state as MutableState<String>
        val context = composer.composition.context
        val fetch: suspend CoroutineScope.() -> Unit = {
            val url = model as? String
            if (url != null && context != null) {
                outcome.value = if (SingletonImageLoader.get(context).execute(url) != null) "Image (loaded)" else "Image (failed)"
            }
        }
        launchKeyed(composer, arrayOf(model), fetch)
        composer.startReusableNode()
        composer.createNode { UiNode(outcome.value).also { it.description = contentDescription; it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}
