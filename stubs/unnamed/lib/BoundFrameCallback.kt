// Stand-in: Compose animation-core's Animatable.runAnimation frame block (an R8-merged lambda; kind picks it) under its
// renamed name; members the first-commit copies call.
package unnamed

class BoundFrameCallback(
    @JvmField val owner: AnimationOwner,
    @JvmField val state: AnimationStateData,
    @JvmField val boundState: BoundState,
    @JvmField val kind: Byte
) {
    /** The owner follows the frame (nothing sets bounds on the owner, so no bound is reached). */
    fun onFrame() {
        val target = owner.internalState
        val value = state.value()
        target.valueState.value = value
        target.velocityVector = VectorOps.copy(state.velocityVector)
        target.lastFrameTimeNanos = state.lastFrameTimeNanos
        target.finishedTimeNanos = state.finishedTimeNanos
        target.isRunning = state.isRunning
    }
}
