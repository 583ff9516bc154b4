/*
 * Wraps a BinaryFunction next in a suspendable job whose behaviour depends on mode. Mode 0 passes
 * the CoroutineResult in state to next and, once next returns, sets the AtomicBoolean in the
 * returned result's status flag to true and returns that result. Mode 1 passes next a new
 * CoroutineResult built from a LinkedHashMap copy of the state's map, and returns that copy rather
 * than next's result. Mode 2 passes the TaskScope in state to next and returns Unit. create stores
 * its value in state, so it must run before invokeSuspend.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class StateUpdateJob(val next: BinaryFunction, completion: CoroutineContinuation?, b: Byte) : SuspendLambdaBase(2, completion), BinaryFunction {

    /**
     * Set just before next is called; true on entry means the run is a resumption.
     */
    var started = false
    /**
     * Holds a CoroutineResult in modes 0 and 1 and a TaskScope in mode 2; filled by create.
     */
    var state: Any? = null
    val mode: Byte = b

    override fun invoke(o: Any?, o1: Any?): Any? {
        val done = UnitResult.INSTANCE
        return when (mode.toInt()) {
            0 -> {
                // Modes 0 and 1 require a CoroutineResult and every other mode a TaskScope, or the
                // cast fails.
                val current = o as CoroutineResult
                (create(o1 as CoroutineContinuation?, current) as StateUpdateJob).invokeSuspend(done)
            }
            1 -> {
                val current = o as CoroutineResult
                (create(o1 as CoroutineContinuation?, current) as StateUpdateJob).invokeSuspend(done)
            }
            else -> {
                val scope = o as TaskScope
                (create(o1 as CoroutineContinuation?, scope) as StateUpdateJob).invokeSuspend(done)
            }
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val next = this.next
        return when (mode.toInt()) {
            0 -> {
                val job = StateUpdateJob(next, completion, 0.toByte())
                job.state = value
                job
            }
            1 -> {
                val job = StateUpdateJob(next, completion, 1.toByte())
                job.state = value
                job
            }
            else -> {
                val job = StateUpdateJob(next, completion, 2.toByte())
                job.state = value
                job
            }
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        val next = this.next
        var result: Any? = null
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                var value = input
                val started = this.started
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val current = state as CoroutineResult
                    this.started = true
                    // next receives this job as its continuation; when it suspends, the value it
                    // resumes with comes back as input and is treated as the updated result.
                    value = next.invoke(current, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The flag is set only after next has produced a result, on both the direct path
                // and the resumed path.
                val updated = value as CoroutineResult
                result = updated
                (updated.status.flag as AtomicBoolean).set(true)
                return result
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        result = state as CoroutineResult
                        ResultChecks.throwOnFailure(input)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(input)
                    val map = (state as CoroutineResult).asMap()
                    // next works on a separate map, so its changes do not alter the map it was
                    // copied from.
                    val copy = LinkedHashMap<Any?, Any?>(map)
                    result = CoroutineResult(copy, false)
                    // Stored before calling next, so a resumed run returns this same copy from
                    // state.
                    state = result
                    this.started = true
                    // When next does not suspend, its return value is discarded and the copy is
                    // returned.
                    if (next.invoke(result, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    val scope = state as TaskScope
                    this.started = true
                    if (next.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
        }
    }
}
