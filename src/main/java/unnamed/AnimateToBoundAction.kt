/*
 * Runs one animation toward a target as a suspend block and reports how it ended. It seeds the
 * owner's velocity, target and running flag, then copies the owner's internal state into a fresh
 * AnimationStateData. AnimationRunner.animate drives that state through a BoundFrameCallback that
 * shares a BoundState with this class. The owner's endAnimation is called both after a normal run
 * and on cancellation, before the outcome is returned or the exception is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

class AnimateToBoundAction(
    private val owner: AnimationOwner,
    private val targetValue: Any?,
    private val animation: TargetAnimation,
    private val startTimeNanos: Long
) : suspend () -> AnimationOutcome {

    override suspend fun invoke(): AnimationOutcome {
        try {
            return animateToBound()
        } catch (cancellationException: CancellationException) {
            // Even a cancelled run must end the owner's animation; the exception is then rethrown
            // so the calling coroutine still sees the cancellation.
            this.owner.endAnimation()
            throw cancellationException
        }
    }

    private suspend fun animateToBound(): AnimationOutcome {
        owner.internalState.velocityVector = owner.typeConverter.toVector(targetValue)
        owner.targetValueState.value = animation.targetValue
        owner.runningState.value = true

        val anim = owner.internalState
        val initialValue = anim.valueState.value
        val velocityVector = VectorOps.copy(anim.velocityVector)
        val typeConverter = anim.typeConverter
        val lastFrameTimeNanos = anim.lastFrameTimeNanos

        // fresh state copied from the current one, with no finish time yet
        val animationState = AnimationStateData(
            typeConverter,
            initialValue,
            velocityVector,
            lastFrameTimeNanos,
            Long.MIN_VALUE,
            anim.isRunning
        )
        val boundState = BoundState()
        AnimationRunner.animate(
            animationState,
            animation,
            startTimeNanos,
            BoundFrameCallback(owner, animationState, boundState, 1.toByte())
        )

        // Only the frame callback holds boundState, so BoundReached means it flagged the bound
        // during the run; otherwise the run counts as Finished.
        val endReason = if (boundState.reached) EndReason.BoundReached else EndReason.Finished

        this.owner.endAnimation()
        return AnimationOutcome(animationState, endReason)
    }
}
