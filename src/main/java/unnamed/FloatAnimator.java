package unnamed;

/** A suspending spring animation of a float from a value to a target (MediaBridge's animate). */
public interface FloatAnimator {
    Object animate(AnimationTarget value, Float from, Float stiffness, Callback block, ResumeHandle continuation);
}
