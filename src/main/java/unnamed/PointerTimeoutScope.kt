/*
 * Acts as a suspending pointer-input scope bound to a node. It forwards density conversions to the
 * node and serves as the continuation that resumes the outer waiter. awaitPointerPass records the
 * awaited pass and the suspended waiter before suspending, leaving both for code that holds this
 * scope. awaitWithTimeout runs a timeout job in the node's coroutine scope beside the block and
 * cancels it however the block ends. resumeWith removes this scope from the node's handlers under
 * their lock before resuming.
 */
package unnamed

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class PointerTimeoutScope(
    val node: PointerInputNode,
    val continuation: ResumableWaiter
) : PointerDensityScope, Continuation<Any?> {

    private val density: PointerInputNode = node

    /**
     * Pass the next awaited event belongs to; starts as Main and is overwritten by each
     * awaitPointerPass call.
     */
    var pointerPass: PassMode = PassMode.Main

    /**
     * Waiter left by the latest awaitPointerPass; awaitWithTimeout fails it at once when given a
     * non-positive limit.
     */
    var pendingResume: ResumableWaiter? = null

    fun getCoordinates(): LayoutCoordinates =
        ComposeUtils.getNodeCoordinator(node).coordinates

    fun awaitPointerPass(pass: PassMode, completion: ContinuationHandle): Any? {
        val waiter = ResumableWaiter(1, CharClassifier.intercepted(completion))
        waiter.initCancellability()
        pointerPass = pass
        pendingResume = waiter
        return waiter.getResult()
    }

    // Half of the amount by which the touch size exceeds the node size, per axis, packed as two floats.
    fun getCenterOffset(): Long {
        val coord = ComposeUtils.getNodeCoordinator(node)
        val packedSize = coord.coordinates.sizeDp()
        val childSize = node.packedDpToPx(packedSize)
        val selfSize = node.size
        val cw = Float.fromBits((childSize shr 32).toInt())
        // selfSize packs plain ints, while childSize packs float bits, hence the different
        // decoding.
        val sw = (selfSize shr 32).toInt().toFloat()
        // Example: child width 120 and node width 100 give (120 - 100) / 2 = 10; a smaller child
        // gives 0.
        val xDiff = maxOf(0f, cw - sw) / 2f

        val ch = Float.fromBits((childSize and 0xFFFFFFFFL).toInt())
        val sh = (selfSize and 0xFFFFFFFFL).toInt().toFloat()
        val yDiff = maxOf(0f, ch - sh) / 2f

        // Masking the low half keeps y's sign-extended bits from overwriting x in the upper 32
        // bits.
        return (xDiff.toRawBits().toLong() shl 32) or (yDiff.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun getDensity(): Float = density.getDensity()

    override fun getFontScale(): Float = density.getFontScale()

    override fun packedPxToDp(l: Long): Long = node.packedPxToDp(l)

    override fun packedDpToPx(l: Long): Long = node.packedDpToPx(l)

    override fun spPackedToFloat(l: Long): Float = node.spPackedToFloat(l)

    override fun spPackedToPx(l: Long): Float = node.spPackedToPx(l)

    override val context: CoroutineContext
        get() = DefaultTheme.INSTANCE

    override fun resumeWith(result: Result<Any?>) {
        synchronized(node.handlersLock) {
            node.pointerHandlers.remove(this)
        }
        this.continuation.resumeWith(result)
    }

    override fun pxIntToDp(i: Int): Float = density.pxIntToDp(i)

    override fun pxToDp(f: Float): Float = f / density.getDensity()

    override fun roundToPx(f: Float): Int = density.roundToPx(f)

    override fun pxToSpPacked(f: Float): Long = density.pxToSpPacked(f)

    override fun dpToPx(f: Float): Float = density.getDensity() * f

    override fun dpToSpPacked(f: Float): Long = density.dpToSpPacked(f)

    suspend fun awaitWithTimeout(timeoutMillis: Long, block: suspend PointerTimeoutScope.() -> Any?): Any? {
        // A zero or negative limit fails the pending waiter immediately, yet the timeout job is
        // still launched and the block still runs.
        if (timeoutMillis <= 0L) {
            pendingResume?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
        }
        val timeoutJob = ComposableConstants.launch(
            node.coroutineScope(), null, TimeoutSuspendLambda(timeoutMillis, this, null), 3
        )
        try {
            val result = block()
            // The timeout job is cancelled on both success and failure, so it cannot fire after
            // the block has finished.
            timeoutJob.cancel(CancelTimeoutCancellationException)
            return result
        } catch (e: Throwable) {
            timeoutJob.cancel(CancelTimeoutCancellationException)
            throw e
        }
    }

    suspend fun awaitWithTimeoutOrNull(timeoutMillis: Long, block: suspend PointerTimeoutScope.() -> Any?): Any? {
        return try {
            awaitWithTimeout(timeoutMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }
}
