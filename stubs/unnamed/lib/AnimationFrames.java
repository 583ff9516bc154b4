// Stand-in: Compose animation (doAnimationFrameWithScale) under its renamed name; members the first-commit copies call.
package unnamed;

public final class AnimationFrames {
    private AnimationFrames() {
    }

    /**
     * Advances the frame to frameTimeNanos, copies it into the animation state and runs the block on it. The
     * stand-in's animations have no duration (nothing is drawn), so each one settles on its target at its first
     * frame whatever the duration scale; the velocity is left as given.
     */
    public static void runFrame(FrameState frame, long frameTimeNanos, float durationScale, AnimationSource animation,
                                DecaySpec state, ActionFunction block) {
        frame.lastFrameTimeNanos = frameTimeNanos;
        frame.value = animation.value();
        frame.finishedTimeNanos = frameTimeNanos;
        frame.isRunning = false;
        state.value = frame.value;
        state.lastFrameTimeNanos = frame.lastFrameTimeNanos;
        state.finishedTimeNanos = frame.finishedTimeNanos;
        state.isRunning = frame.isRunning;
        if (block != null) {
            block.apply(frame);
        }
    }
}
