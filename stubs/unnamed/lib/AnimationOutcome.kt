// Stand-in: Compose's AnimationResult (animation-core's end state and reason, and the snap fling's remaining offset and
// state, both renamed to this) under its renamed name; members the first-commit copies call.
package unnamed

class AnimationOutcome private constructor(
    @JvmField val offset: Float,
    @JvmField val state: AnimationStateData,
    @JvmField val endReason: EndReason?
) {
    /** animateTo's result: the end state and why it ended; no offset is left over. */
    constructor(state: AnimationStateData, endReason: EndReason) : this(0f, state, endReason)

    /** A snap's result: the offset still to travel and the state the animation stopped in. */
    constructor(offset: Float, state: AnimationStateData) : this(offset, state, null)
}
