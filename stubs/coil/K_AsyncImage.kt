// Stand-in for Coil Compose's source-level AsyncImage: the lowered one on the current composer.
package coil.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale? = null) =
    SingletonAsyncImageKt.AsyncImage(model, contentDescription, modifier, contentScale, currentComposer, 0, 0)
