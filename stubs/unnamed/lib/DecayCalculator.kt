// Stand-in: Compose animation-core's vectorized exponential decay (FloatExponentialDecaySpec; R8-merged, kind picks
// it) under its renamed name; members the first-commit copies call.
package unnamed

import kotlin.math.exp
import kotlin.math.max

class DecayCalculator(@JvmField val spec: Float, @JvmField val kind: Byte) {
    /** Decay rate per second: Compose's ExponentialDecayFriction (-4.2) times the friction multiplier spec. */
    private val friction = -4.2f * max(0.0001f, spec)

    /** Where a decay from initial with velocity comes to rest: initial - velocity / friction. */
    fun target(initial: Any?, velocity: Any?): Any? =
        FloatBox((initial as FloatBox).value - (velocity as FloatBox).value / friction)

    /** The value playTimeNanos into a decay from initial: initial + velocity / friction * (e^(friction t) - 1). */
    fun valueFromNanos(playTimeNanos: Long, initial: Float, velocity: Float): Float =
        initial + velocity / friction * (exp(friction * playTimeNanos / 1e9f) - 1f)

    /** The velocity playTimeNanos into the decay: velocity * e^(friction t). */
    fun velocityFromNanos(playTimeNanos: Long, velocity: Float): Float = velocity * exp(friction * playTimeNanos / 1e9f)
}
