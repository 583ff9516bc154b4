// Stand-in: Compose foundation's FlingBehavior under its renamed name; members the first-commit copies call.
package unnamed

interface FlingHandler {
    /** performFling(velocity) in the lowered form: the velocity left over, or COROUTINE_SUSPENDED. */
    fun fling(scope: FlingScrollScope, velocity: Float, completion: CoroutineContinuation): Any?
}
