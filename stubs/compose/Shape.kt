// Stand-in for Compose foundation shapes: RoundedCornerShape and CircleShape hold their size only.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape

class RoundedCornerShape(val percentOrDp: Float) : Shape

object RoundedCornerShapeKt {
    @JvmStatic fun RoundedCornerShape(size: Float) = androidx.compose.foundation.shape.RoundedCornerShape(size)
    @JvmStatic val CircleShape = RoundedCornerShape(50f)
}
