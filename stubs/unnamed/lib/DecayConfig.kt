// Stand-in: Compose animation-core's DecayAnimationSpec<Float> (an exponential decay) under its renamed name; members
// the first-commit copies call.
package unnamed

/** spec: the exponential decay's friction multiplier (1 is Compose's default friction). */
data class DecayConfig(@JvmField val spec: Float)
