// Stand-in: Compose foundation's snap approach callback ((Float) -> Unit: the distance just scrolled) under its renamed
// name; members the first-commit copies call.
package unnamed

fun interface ApproachListener {
    fun onDelta(delta: Float)
}
