/*
 * A coroutine continuation that stores the resumed value, sets the sign bit of flags, and
 * re-enters runSuspend with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends CompletionContinuation {
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return ComposeRunner.runSuspend(null, this);
    }

    public SuspendContinuation2(CoroutineContinuation continuation) {
        super(continuation);
    }
}
