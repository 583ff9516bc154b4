// Stand-in: Compose animation (AnimationState, the state a suspending animate call updates) under its renamed name; members the first-commit copies call.
package unnamed;

/** What AnimationFrames.runFrame copies into the state after each frame; DecayLambda clears isRunning on cancel. */
public class DecaySpec {
    public Object value;
    public long lastFrameTimeNanos = Long.MIN_VALUE;
    public long finishedTimeNanos = Long.MIN_VALUE;
    public boolean isRunning;
}
