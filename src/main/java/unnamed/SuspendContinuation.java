/*
 * Continuation that re-enters its suspend body. p stores the resumed value, sets the top bit of
 * flags, and passes itself to suspendFunction.run.
 */
package unnamed;

public final class SuspendContinuation extends CompletionContinuation {

    public int flags;
    public Object result;
    public ExecutionContext context;

    public final SuspendBody suspendFunction;

    public SuspendContinuation(SuspendBody suspendFunction, CompletionContinuation completion) {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other flag bits intact.
        this.flags |= Integer.MIN_VALUE;
        return this.suspendFunction.run(this);
    }
}
