// Stand-in for Compose UI painters: a BitmapPainter holds its image.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.ImageBitmap

abstract class Painter

class BitmapPainter(val image: ImageBitmap) : Painter()
