// Stand-in: Kotlin stdlib's ContinuationImpl (the continuation a lowered suspend method or lambda keeps its label and
// result in) under its renamed name; members the first-commit copies call.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class MethodContinuation(@JvmField val completion: CoroutineContinuation?) : CoroutineContinuation {
    /** The state machine's step; the sign bit is set while the method is being re-entered to resume. */
    @JvmField var label = 0
    /** The value (or FailedResult) the continuation was resumed with. */
    @JvmField var result: Any? = null

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    /** Runs the next step with the result; a finished step resumes the completion with its value or failure. */
    override fun resumeWith(result: Result<Any?>) {
        val value = try {
            invokeSuspend(result.fold({ it }, { FailedResult(it) }))
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (value !== SuspendMarker.COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(value))
    }
}
