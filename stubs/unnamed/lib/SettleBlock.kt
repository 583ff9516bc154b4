// Stand-in: Compose foundation's snap fling block (SnapFlingBehavior.fling's withContext lambda, lowered) under its
// renamed name; members the first-commit copies call.
package unnamed

import kotlin.math.abs
import kotlin.math.sign

/**
 * Approach, then snap: the approach covers what the source allows of the decay's travel, the snap springs to the
 * source's snap offset. callback hears the offset still to travel after every scrolled distance.
 */
class SettleBlock(
    @JvmField val tween: FloatTween,
    @JvmField val velocity: Float,
    @JvmField val callback: ValueListener,
    @JvmField val scope: ScrollScopeBase,
    completion: CoroutineContinuation?
) : MethodContinuation(completion), BinaryFunction {
    private var remaining = 0f
    private val listener = ApproachListener { delta ->
        remaining -= delta
        callback.onValue(remaining)
    }

    /** The block as withContext runs it: a fresh run bound to completion (the coroutine scope is not used). */
    override fun invoke(coroutineScope: Any?, completion: Any?): Any? =
        SettleBlock(tween, velocity, callback, scope, completion as CoroutineContinuation?).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        var value = result
        if (label == 0) {
            val decayOffset = (DecayCalculator(tween.easing.spec, 18.toByte()).target(FloatBox(0f), FloatBox(velocity)) as FloatBox).value
            remaining = abs(tween.source.approachOffset(velocity, decayOffset)) * sign(velocity)
            callback.onValue(remaining)
            label = 1
            value = tween.approach(scope, remaining, velocity, listener, this)
            if (value === SuspendMarker.COROUTINE_SUSPENDED) return value
        }
        if (label == 1) {
            val stateVelocity = ((value as AnimationStateData).velocityVector as FloatBox).value
            remaining = tween.source.snapOffset(stateVelocity)
            callback.onValue(remaining)
            label = 2
            value = TweenApproach(tween.spring).animate(scope, remaining, stateVelocity, listener, this)
            if (value === SuspendMarker.COROUTINE_SUSPENDED) return value
        }
        if (label == 2) {
            label = 3
            return value as AnimationOutcome
        }
        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
    }
}
