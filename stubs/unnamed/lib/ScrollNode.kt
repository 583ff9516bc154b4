// Stand-in: Compose UI (NestedScrollConnection, as a node with its parent) internal under its renamed name; members the first-commit copies call.
package unnamed

interface ScrollNode {
    /** The connection this one hands on to; none at the top. */
    fun parentNode(): ScrollNode? = null

    /** What the node takes of a fling after the child; nothing by default. */
    suspend fun onPostFling(consumed: Long, available: Long): VelocityValue = VelocityValue(0L)

    /** What the node takes of a fling before the child; nothing by default. */
    suspend fun onPreFling(available: Long): VelocityValue = VelocityValue(0L)
}
