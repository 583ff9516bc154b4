// Stand-in: Compose animation-core's AnimationState.animate (the frame loop of an animation) under its renamed name;
// members the first-commit copies call.
package unnamed

object AnimationRunner {
    /** One frame at 60 Hz; the stand-in has no frame clock, so frames follow each other at once. */
    const val FRAME_NANOS = 16_666_667L

    /**
     * Runs animation into state a frame at a time, calling frame after each; the frame callback ends the run early by
     * clearing state.isRunning. The state finishes at the last frame's time.
     */
    @JvmStatic fun animate(state: AnimationStateData, animation: TargetAnimation, startTimeNanos: Long, frame: BoundFrameCallback) {
        val start = if (startTimeNanos == Long.MIN_VALUE) System.nanoTime() else startTimeNanos
        var playTime = 0L
        state.isRunning = true
        while (true) {
            val done = animation.isFinishedFromNanos(playTime)
            state.valueState.value = animation.valueFromNanos(playTime)
            animation.velocityFromNanos(playTime)?.let { state.velocityVector = it }
            state.lastFrameTimeNanos = start + playTime
            if (done) state.isRunning = false
            frame.onFrame()
            if (done || !state.isRunning) break
            playTime += FRAME_NANOS
        }
        state.finishedTimeNanos = state.lastFrameTimeNanos
        state.isRunning = false
    }
}
