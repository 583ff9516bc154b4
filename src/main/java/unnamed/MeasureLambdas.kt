package unnamed

import androidx.compose.ui.layout.Placeable

/** Places a placeable shifted back by the inset: variant 1 along x, variant 0 along y. */
class ItemPlacer(private val placeable: Placeable, private val inset: Int, private val variant: Byte) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) =
        if (variant.toInt() == 1) scope.place(placeable, -inset, 0) else scope.place(placeable, 0, -inset)
}

/** Places a placeable at the origin. */
class PlaceLambda(private val placeable: Placeable, private val variant: Byte) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = scope.place(placeable, 0, 0)
}

/** The rulers block of a layout: it provides no rulers. */
class SizeLambda(private val variant: Byte) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}
