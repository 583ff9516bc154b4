// Stand-in: Compose foundation's SnapLayoutInfoProvider under its renamed name; members the first-commit copies call.
package unnamed

interface TweenSource {
    /** How far the approach travels for a fling of velocity whose free decay would travel decayOffset. */
    fun approachOffset(velocity: Float, decayOffset: Float): Float

    /** The offset from the current position to the snap position, for the velocity left after the approach. */
    fun snapOffset(velocity: Float): Float
}
