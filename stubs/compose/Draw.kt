// Stand-in for Compose UI clip: nothing is drawn, so the chain is returned as is.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ClipKt {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier
}
