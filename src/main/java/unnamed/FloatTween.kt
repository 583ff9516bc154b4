/*
 * Settles a fling, or an approach to a target offset, by running animations built from its
 * configs. fling goes through settleAndReport, which calls settleWithCallback. That method runs a
 * SettleBlock on the MotionDefaults.scale context through CoroutineKit.runWith, reports 0 to the
 * callback when it ends and returns the AnimationOutcome, from which settleAndReport derives a
 * float. approach chooses between a decay and a tween animation by how far the velocity alone
 * would carry. Each suspending method keeps its progress in a continuation of its own type, whose
 * label selects the branch to run on resumption.
 */
package unnamed

class FloatTween(
    val source: TweenSource,
    val easing: DecayConfig,
    val spring: SpringConfig
) : FlingHandler {

    /**
     * Context that settleWithCallback runs its SettleBlock in.
     */
    val dispatcher: ContextElement = MotionDefaults.scale

    override fun fling(scope: FlingScrollScope, velocity: Float, completion: CoroutineContinuation): Any? {
        // The completion must be a MethodContinuation or the cast fails; the NO_OP callback means
        // a plain fling reports to no listener.
        return settleAndReport(scope, velocity, CoroutineKit.NO_OP, completion as MethodContinuation)
    }

    fun settleWithCallback(
        scope: ScrollScopeBase,
        velocity: Float,
        callback: ValueListener,
        completion: MethodContinuation
    ): Any? {
        // A continuation of this method's own type with the sign bit set in label is a resumption
        // of this call: the bit is removed and the saved label picks the branch. Any other
        // continuation is wrapped in a new one.
        val continuation: SettleContinuation =
            if (completion is SettleContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else {
                SettleContinuation(this, completion)
            }
        var result = continuation.result
        val reportTo: ValueListener
        when (continuation.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val block = SettleBlock(this, velocity, callback, scope, null)
                // The callback is kept on the continuation so branch 1 can still report to it
                // after a resumption.
                continuation.callback = callback
                continuation.label = 1
                // The label is set to 1 before the call, so a later resumption lands in branch 1
                // rather than starting the settle again.
                result = CoroutineKit.runWith(dispatcher, block, continuation)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
                reportTo = callback
            }
            1 -> {
                reportTo = continuation.callback
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = result as AnimationOutcome
        // The listener gets 0 once settling ends, whether it finished directly or after a
        // resumption.
        reportTo.onValue(0.0f)
        return outcome
    }

    fun settleAndReport(
        scope: ScrollScopeBase,
        velocity: Float,
        callback: ValueListener,
        completion: MethodContinuation
    ): Any? {
        val continuation: FlingContinuation =
            if (completion is FlingContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else {
                FlingContinuation(this, completion)
            }
        var result = continuation.result
        when (continuation.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                continuation.label = 1
                result = settleWithCallback(scope, velocity, callback, continuation)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = result as AnimationOutcome
        val floatValue = outcome.offset.toFloat()
        val state = outcome.state
        // An outcome offset of zero yields 0 regardless of the state; otherwise the state's value,
        // read as a Number, is returned as a float.
        val remaining = if (floatValue != 0.0f) (state.value() as Number).toFloat() else 0.0f
        return remaining
    }

    fun approach(
        scope: ScrollScopeBase,
        offset: Float,
        velocity: Float,
        listener: ApproachListener,
        completion: MethodContinuation
    ): Any? {
        val continuation: ApproachContinuation =
            if (completion is ApproachContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else {
                ApproachContinuation(this, completion)
            }
        var result = continuation.result
        when (continuation.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // When either the offset or the velocity is zero, no animation runs and a state is
                // built directly from the two values.
                if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
                    return AnimStates.create(offset, velocity, 28)
                }
                continuation.label = 1
                val decay = easing
                // decay when the projected travel covers the offset, otherwise tween towards it
                val projected = (DecayCalculator(decay.spec, 18.toByte())
                    .target(FloatBox(0.0f), FloatBox(velocity)) as FloatBox).value
                // The decay is projected from 0 with the given velocity. If that projection
                // reaches 300 and the offset is 200, decay is used; with an offset of 500 the
                // spring tween is used instead.
                result = (if (Math.abs(projected) >= Math.abs(offset)) DecayApproach(decay, 14.toByte()) else TweenApproach(spring))
                    .animate(scope, offset, velocity, listener, continuation)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only the outcome's state is returned, not the outcome itself.
        return (result as AnimationOutcome).state
    }

    override fun equals(other: Any?): Boolean {
        if (other is FloatTween) {
            // Two instances are equal when spring matches by equals, easing by Equality.equal, and
            // source is the same object.
            if (other.spring == spring && Equality.equal(other.easing, easing)) {
                return other.source === source
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Works out to spring*961 + easing*31 + source, built from the same three fields that
        // equals compares.
        val springHash = spring.hashCode() * 31
        val easingHash = (easing.hashCode() + springHash) * 31
        return source.hashCode() + easingHash
    }

}
