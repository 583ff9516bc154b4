// Stand-in for Compose foundation layout pieces in lowered form (aspectRatio, weight, PaddingValues,
// window insets padding): nothing is measured, so they keep no values.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object AspectRatioKt {
    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float) = modifier
}

class LayoutWeightElement(weight: Float, fill: Boolean) : Modifier.Element

class PaddingValues(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f)

class WindowInsets(name: String) {
    companion object {
        @JvmStatic val statusBars = WindowInsets("statusBars")
    }
}

object WindowInsetsPaddingKt {
    @JvmStatic fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets) = modifier
}
