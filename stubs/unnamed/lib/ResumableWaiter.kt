// Stand-in: kotlinx.coroutines internal under its renamed name (CancellableContinuationImpl, internal to
// kotlinx.coroutines: suspendCancellableCoroutine's continuation); members the first-commit copies call. Kotlin,
// since only Kotlin copies (PointerTimeoutScope) use it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class ResumableWaiter(private val resumeMode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    private var result: Result<Any?>? = null
    private var suspended = false

    override val context: CoroutineContext get() = delegate.context

    /** A cancelled caller's job fails the waiter. */
    fun initCancellability() {
        context[Job]?.invokeOnCompletion { cause ->
            if (cause != null) resumeWith(Result.failure(cause as? CancellationException ?: CancellationException(cause.message)))
        }
    }

    /** The value if resumed already, else COROUTINE_SUSPENDED (the delegate is resumed later). */
    fun getResult(): Any? {
        synchronized(this) {
            val r = result ?: run {
                suspended = true
                return COROUTINE_SUSPENDED
            }
            return r.getOrThrow()
        }
    }

    /** Only the first result counts. */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(this) {
            if (this.result != null) return
            this.result = result
            if (!suspended) return
        }
        delegate.resumeWith(result)
    }
}
