// Stand-in: Compose animation-core's TargetBasedAnimation under its renamed name; members the first-commit copies call.
package unnamed

/** A linear tween from initialValue to targetValue over durationNanos; a non-Float value jumps to the target at the end. */
class TargetAnimation(@JvmField val initialValue: Any?, @JvmField val targetValue: Any?, @JvmField val durationNanos: Long) {

    fun isFinishedFromNanos(playTimeNanos: Long) = playTimeNanos >= durationNanos

    fun valueFromNanos(playTimeNanos: Long): Any? {
        if (isFinishedFromNanos(playTimeNanos)) return targetValue
        val from = initialValue as? Float ?: return initialValue
        val to = targetValue as Float
        return from + (to - from) * (playTimeNanos.toFloat() / durationNanos)
    }

    /** Units per second as a vector, or null for a value type that has none. */
    fun velocityFromNanos(playTimeNanos: Long): Any? {
        val from = initialValue as? Float ?: return null
        if (isFinishedFromNanos(playTimeNanos)) return AnimationVector1D(0f)
        return AnimationVector1D(((targetValue as Float) - from) / (durationNanos / 1e9f))
    }
}
