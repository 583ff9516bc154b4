// Stand-in: Compose animation-core's AnimationState(Float, Float, ...) factory under its renamed name; members the
// first-commit copies call.
package unnamed

object AnimStates {
    /**
     * AnimationState(value, velocity, lastFrameTimeNanos, finishedTimeNanos, isRunning) for a Float; bits 4, 8 and 16 of
     * defaults take the defaults of the three others (no frame times, not running), which are all the form takes.
     */
    @JvmStatic fun create(value: Float, velocity: Float, defaults: Int) =
        AnimationStateData(Converters.floatConverter, value, AnimationVector1D(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
}
