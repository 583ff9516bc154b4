// Stand-in for Compose UI graphics: shapes, brushes, bitmaps and painters as plain values.
package androidx.compose.ui.graphics

interface Shape

object RectangleShapeKt {
    @JvmStatic val RectangleShape = object : Shape {}
}

class SolidColor(value: Long)

interface ImageBitmap

class AndroidImageBitmap(bitmap: android.graphics.Bitmap) : ImageBitmap
