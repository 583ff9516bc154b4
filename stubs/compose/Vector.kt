// Stand-in for Compose UI vector images: an ImageVector is its name and path commands.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String, val paths: List<List<String>> = emptyList())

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
}
