/*
 * Continuation frame for a suspending operation of ResumableBlockOwner. Its public fields hold the
 * owner's saved locals and label between suspensions. On resume it stores the result, marks the
 * label and re-enters owner.execute with this frame.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumableBlockState extends CompletionContinuation {
    public KeyedStateHolder collector;
    public Object savedArg0;
    public Object savedArg1;
    public FlowHolder flow;
    public int resumeLabel;
    public Object value;
    public ResponseEnvelope scope;
    public final ResumableBlockOwner owner;

    public ResumableBlockState(ResumableBlockOwner owner, ContinuationCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Setting the sign bit of the label signals to execute that it is resuming this frame. The
        // method then reports COROUTINE_SUSPENDED whatever execute returned.
        resumeLabel |= Integer.MIN_VALUE;
        this.owner.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
