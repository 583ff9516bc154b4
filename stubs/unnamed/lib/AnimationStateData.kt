// Stand-in: Compose animation-core's AnimationState under its renamed name; members the first-commit copies call.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** AnimationState(typeConverter, value, velocityVector, lastFrameTimeNanos, finishedTimeNanos, isRunning). */
class AnimationStateData(
    @JvmField val typeConverter: ImageContext,
    initialValue: Any?,
    @JvmField var velocityVector: Any?,
    @JvmField var lastFrameTimeNanos: Long,
    @JvmField var finishedTimeNanos: Long,
    @JvmField var isRunning: Boolean
) {
    @JvmField val valueState: MutableState<Any?> = mutableStateOf(initialValue)

    fun value(): Any? = valueState.value
}
