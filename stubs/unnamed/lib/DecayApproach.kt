// Stand-in: Compose foundation's DecayApproachAnimation (R8-merged, kind picks it) under its renamed name; members the
// first-commit copies call.
package unnamed

import kotlin.math.abs

class DecayApproach(@JvmField val decay: DecayConfig, @JvmField val kind: Byte) : ApproachAnimation {

    /**
     * Decays from velocity a frame at a time, scrolling each frame's distance, until offset is covered, the velocity
     * falls under 0.1 px/s or the scope stops consuming. Never suspends: the stand-in has no frame clock.
     */
    override fun animate(scope: ScrollScopeBase, offset: Float, velocity: Float, listener: ApproachListener, completion: MethodContinuation): Any? {
        val calculator = DecayCalculator(decay.spec, kind)
        var travelled = 0f
        var playTime = 0L
        var currentVelocity = velocity
        while (true) {
            playTime += AnimationRunner.FRAME_NANOS
            var value = calculator.valueFromNanos(playTime, 0f, velocity)
            currentVelocity = calculator.velocityFromNanos(playTime, velocity)
            val reached = abs(value) >= abs(offset)
            if (reached) value = offset
            val delta = value - travelled
            val consumed = scope.scrollBy(delta)
            travelled += consumed
            listener.onDelta(consumed)
            if (reached || abs(delta - consumed) > 0.5f || abs(currentVelocity) < 0.1f) break
        }
        return AnimationOutcome(offset - travelled, AnimStates.create(travelled, currentVelocity, 28))
    }
}
