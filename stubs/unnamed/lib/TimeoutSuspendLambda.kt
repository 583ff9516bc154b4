// Stand-in: Compose UI internal under its renamed name (withTimeout's timer in awaitPointerEventScope: after the
// timeout the pending waiter fails); in the lowered (scope, continuation) form that ComposableConstants.launch runs.
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimeoutSuspendLambda(
    private val timeoutMillis: Long,
    private val owner: PointerTimeoutScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { fire() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun fire(): Any? {
        delay(timeoutMillis)
        owner.pendingResume?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
        return Unit
    }
}
