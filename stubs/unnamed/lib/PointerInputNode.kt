// Stand-in: Compose UI internal under its renamed name (SuspendingPointerInputModifierNodeImpl: the node's density,
// size, handler list and scope); members the first-commit copies call. Kotlin, since only Kotlin copies
// (PointerTimeoutScope) use it.
package unnamed

import kotlinx.coroutines.CoroutineScope

class PointerInputNode(
    private val density: Float,
    private val fontScale: Float,
    @JvmField val coordinator: LayoutCoordinates,
    private val scope: CoroutineScope
) : PointerDensityScope {
    /** The node's size in px, packed as two ints. */
    @JvmField var size: Long = 0L

    @JvmField val handlersLock = Any()

    @JvmField val pointerHandlers: MutableList<PointerTimeoutScope> = ArrayList()

    fun coroutineScope(): CoroutineScope = scope

    override fun getDensity(): Float = density

    override fun getFontScale(): Float = fontScale
}
