// Stand-in for Compose UI graphics: shapes, brushes, bitmaps and painters as plain values.
package androidx.compose.ui.graphics

interface Shape

object RectangleShapeKt {
    @JvmStatic val RectangleShape = object : Shape {}
}

class SolidColor(val value: Long)

interface ImageBitmap

class AndroidImageBitmap(val bitmap: android.graphics.Bitmap) : ImageBitmap
