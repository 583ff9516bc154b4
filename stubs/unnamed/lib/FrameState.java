// Stand-in: Compose animation (AnimationScope, one running animation's frame) under its renamed name; members the first-commit copies call.
package unnamed;

import kotlin.jvm.functions.Function0;

/** AnimationScope(initialValue, typeConverter, initialVelocityVector, lastFrameTimeNanos, targetValue, startTimeNanos, onCancel), running from the start. */
public final class FrameState {
    public Object value;
    public final ImageContext converter;
    public VisibilitySpec velocity;
    public long lastFrameTimeNanos;
    public final Object targetValue;
    public final long startTimeNanos;
    public long finishedTimeNanos = Long.MIN_VALUE;
    public boolean isRunning = true;
    public final Function0<?> onCancel;

    public FrameState(Object initialValue, ImageContext converter, VisibilitySpec velocity, long lastFrameTimeNanos,
                      Object targetValue, long startTimeNanos, Function0<?> onCancel) {
        this.value = initialValue;
        this.converter = converter;
        this.velocity = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.targetValue = targetValue;
        this.startTimeNanos = startTimeNanos;
        this.onCancel = onCancel;
    }
}
