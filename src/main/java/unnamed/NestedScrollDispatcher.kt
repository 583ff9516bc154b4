/*
 * Routes fling events to a parent node and hands out a coroutine scope. Post-fling (a) goes to the
 * parent of field a's node, or to node b when there is no parent. Pre-fling (b) only ever asks
 * that parent. Scope lookup (c) calls the lambda in field c and throws when it yields no scope.
 */
package unnamed

class NestedScrollDispatcher {
    @JvmField
    var a: ScrollNode? = null

    @JvmField
    var b: ScrollNode? = null

    @JvmField
    var d: ScopeHandle? = null

    @JvmField
    var c: () -> Any? = IndexedLambda(this, 27.toByte())

    suspend fun a(consumed: Long, available: Long): VelocityValue {
        val parentNode = a?.parentNode()
        // Stays 0 when neither a parent nor node b exists, so the caller gets VelocityValue(0).
        var velocity = 0L
        if (parentNode == null) {
            // no parent node: fall back to the other node
            val fallback = b
            if (fallback != null) {
                velocity = fallback.onPostFling(consumed, available).packedValue
            }
        } else {
            val parent = a?.parentNode()
            if (parent != null) {
                velocity = parent.onPostFling(consumed, available).packedValue
            }
        }

        return VelocityValue(velocity)
    }

    suspend fun b(available: Long): VelocityValue {
        val parentNode = a?.parentNode()
        val velocity = if (parentNode == null) {
            // Without a parent nothing is consumed before the fling.
            0L
        } else {
            parentNode.onPreFling(available).packedValue
        }
        return VelocityValue(velocity)
    }

    fun c(): ScopeHandle {
        // A null result means no scope is available yet; the method throws instead of returning
        // null.
        val scope = c.invoke() as ScopeHandle?
        if (scope != null) {
            return scope
        }
        throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
    }
}
