// Stand-in: Compose animation-core's Animatable under its renamed name; members the first-commit copies call.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimationOwner(initialValue: Any?, @JvmField val typeConverter: ImageContext) {
    /** The state the running animation is copied into, frame by frame. */
    @JvmField val internalState = AnimationStateData(typeConverter, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val targetValueState: MutableState<Any?> = mutableStateOf(initialValue)
    @JvmField val runningState: MutableState<Boolean> = mutableStateOf(false)

    /** The animation is over: no velocity left, no frame time, not running. */
    fun endAnimation() {
        (internalState.velocityVector as? AnimationVector1D)?.value = 0f
        internalState.lastFrameTimeNanos = Long.MIN_VALUE
        internalState.isRunning = false
        runningState.value = false
    }
}
