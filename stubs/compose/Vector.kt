// Stand-in for Compose UI vector images: an ImageVector is its name and path commands.
package androidx.compose.ui.graphics.vector

open class ImageVector(val name: String, val paths: List<List<String>> = emptyList())

/**
 * Each call adds one space-joined string, command letter then numbers, where Compose's PathBuilder
 * records PathNode objects.
 */
class PathBuilder {
    @JvmField val nodes = ArrayList<String>()
    private fun add(vararg v: Any) = apply { nodes.add(v.joinToString(" ")) }
    fun moveTo(x: Float, y: Float) = add("M", x, y)
    fun lineTo(x: Float, y: Float) = add("L", x, y)
    fun lineToRelative(dx: Float, dy: Float) = add("l", dx, dy)
    fun horizontalLineToRelative(dx: Float) = add("h", dx)
    fun verticalLineToRelative(dy: Float) = add("v", dy)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("s", dx1, dy1, dx2, dy2)
    fun close() = add("z")
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("S", x1, y1, x2, y2)
    fun horizontalLineTo(x: Float) = add("H", x)
    fun verticalLineTo(y: Float) = add("V", y)
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) =
        add("a", a, b, theta, if (isMoreThanHalf) 1 else 0, if (isPositiveArc) 1 else 0, dx, dy)
}
