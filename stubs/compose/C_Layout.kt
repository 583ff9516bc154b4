// Stand-in for Compose foundation layout pieces in lowered form (aspectRatio, weight, PaddingValues,
// window insets padding): nothing is measured, so they keep only their values.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object AspectRatioKt {
    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float) = modifier
}

class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element

class PaddingValues(val start: Float = 0f, val top: Float = 0f, val end: Float = 0f, val bottom: Float = 0f)

class WindowInsets(val name: String) {
    companion object {
        @JvmStatic val statusBars = WindowInsets("statusBars")
    }
}

object WindowInsetsPaddingKt {
    @JvmStatic fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets) = modifier
}
