// Stand-in for Compose UI layout: measure policies, measure scopes and placeables as plain values
// (the stand-in measures nothing; a layout result keeps nothing).
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

interface MeasurePolicy

class MeasureResult(width: Int, height: Int, alignmentLines: Map<*, *>, rulers: Any?, placement: Any?)

interface MeasureScope {
    fun roundToPx(dp: Float): Int
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Any?) = MeasureResult(width, height, alignmentLines, null, placement)
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, rulers: Any?, placement: Any?) =
        MeasureResult(width, height, alignmentLines, rulers, placement)
}

interface Measurable {
    fun measure(constraints: Long): Placeable
}

open class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    interface PlacementScope {
        fun place(placeable: Placeable, x: Int, y: Int)
    }
}

interface ContentScale {
    companion object {
        @JvmStatic val Fit = object : ContentScale {}
        @JvmStatic val Crop = object : ContentScale {}
    }
}
