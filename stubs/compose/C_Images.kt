// Stand-in for Compose UI painterResource and Coil's AsyncImage in lowered form: an image node
// carrying its content description (images are not loaded or drawn).
package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

class ResourcePainter(id: Int) : Painter()

object PainterResources_androidKt {
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = ResourcePainter(id)
}
