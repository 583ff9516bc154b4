/*
 * Continuation for z60.i: on resume it stores the result, sets the sign bit of label to mark that
 * the call is resuming, and re-enters outer.i with itself so that method's state machine
 * continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeImpl extends CompletionContinuation {
    public final z60 outer;
    public int label;
    public Object result;

    public SuspendResumeImpl(z60 outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.outer.i(null, this);
    }
}
