// Stand-in for Compose UI Alignment: named positions, used only to describe layouts.
package androidx.compose.ui

interface Alignment {
    interface Horizontal
    interface Vertical
    class Position(name: String) : Alignment, Horizontal, Vertical

    companion object {
        @JvmStatic val TopStart = Position("TopStart")
        @JvmStatic val Top = Position("Top")
        @JvmStatic val Center = Position("Center")
        @JvmStatic val CenterHorizontally = Position("CenterHorizontally")
        @JvmStatic val CenterVertically = Position("CenterVertically")
        @JvmStatic val Start = Position("Start")
    }
}
