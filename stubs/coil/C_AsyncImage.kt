// Stand-in for Coil Compose's AsyncImage in lowered form: an Image node with the model and its
// content description; nothing is fetched or drawn.
package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import unnamed.UiNode

object SingletonAsyncImageKt {
    @JvmStatic
    fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer,
                   changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Image").also { it.description = contentDescription; it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}
