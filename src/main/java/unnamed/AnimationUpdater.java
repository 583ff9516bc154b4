/*
 * Starts one animation run when invoked with the current play time. It builds a fresh FrameState
 * from the stored initial value, the spec's converter and cached value, the visibility spec and a
 * DecayLambda over the stored decay. It then lets AnimationFrames.runFrame drive that state with
 * the threshold, spec, decay and next callback, and finally publishes the state into the target
 * holder.
 */
package unnamed;

import kotlin.Unit;

public final class AnimationUpdater implements ActionFunction {
    public final ListHolder target;
    public final Object initialValue;
    public final AnimationSource spec;
    public final VisibilitySpec visibility;
    public final DecaySpec decay;
    public final float threshold;
    public final ActionFunction next;

    public AnimationUpdater(ListHolder companion, Object initialValue, AnimationSource animationSpec, VisibilitySpec visibility,
                            DecaySpec threshold, float decay, ActionFunction next) {
        this.target = companion;
        this.initialValue = initialValue;
        this.spec = animationSpec;
        this.visibility = visibility;
        this.decay = threshold;
        this.threshold = decay;
        this.next = next;
    }

    @Override
    public final Object updateValue(Object time) {
        // The argument must be a Long, and any other type fails this cast. The same play time is
        // passed twice to FrameState, so the new state begins with matching start and last-frame
        // times.
        long playTime = (Long) time;
        AnimationSource orig = this.spec;
        ImageContext converter = orig.converter();
        Object cached = orig.value();
        DecaySpec decayX = this.decay;
        FrameState animationState = new FrameState(this.initialValue, converter, this.visibility, playTime,
                cached, playTime, new DecayLambda(decayX, (byte) 1));
        AnimationFrames.runFrame(animationState, playTime, this.threshold, orig, decayX, this.next);
        this.target.value = animationState;
        return Unit.INSTANCE;
    }
}
