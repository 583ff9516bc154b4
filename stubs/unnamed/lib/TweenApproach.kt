// Stand-in: Compose foundation's TargetApproachAnimation (a spring to the target) under its renamed name; members the
// first-commit copies call.
package unnamed

import kotlin.math.abs
import kotlin.math.sqrt

class TweenApproach(@JvmField val spring: SpringConfig) : ApproachAnimation {

    /**
     * Springs from 0 to offset starting at velocity (a damped spring of the spec's stiffness and damping ratio, stepped
     * four times a frame), scrolling each frame's distance until it settles within half a pixel or the scope stops
     * consuming. Never suspends: the stand-in has no frame clock.
     */
    override fun animate(scope: ScrollScopeBase, offset: Float, velocity: Float, listener: ApproachListener, completion: MethodContinuation): Any? {
        val stiffness = spring.stiffness
        val damping = 2f * spring.dampingRatio * sqrt(stiffness)
        val step = AnimationRunner.FRAME_NANOS / 4 / 1e9f
        var position = 0f
        var currentVelocity = velocity
        var travelled = 0f
        for (frame in 0 until 600) {
            repeat(4) {
                val acceleration = -stiffness * (position - offset) - damping * currentVelocity
                currentVelocity += acceleration * step
                position += currentVelocity * step
            }
            val settled = abs(position - offset) < 0.5f && abs(currentVelocity) < 0.5f
            if (settled) {
                position = offset
                currentVelocity = 0f
            }
            val delta = position - travelled
            val consumed = scope.scrollBy(delta)
            travelled += consumed
            listener.onDelta(consumed)
            if (settled || abs(delta - consumed) > 0.5f) break
        }
        return AnimationOutcome(offset - travelled, AnimStates.create(travelled, currentVelocity, 28))
    }
}
