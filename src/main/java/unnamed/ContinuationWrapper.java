/*
 * Resumes a suspended ResultAwaiter.await call: invokeSuspend records the result, ORs the sign bit
 * into labelState while keeping its lower bits, and re-enters await with this same continuation.
 */
package unnamed;

public final class ContinuationWrapper extends CompletionContinuation {
    public final ResultAwaiter owner;
    public ContentChangeFlow pendingResult;
    public Object lastResult;
    public int labelState;

    public ContinuationWrapper(ResultAwaiter owner, CompletionContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
