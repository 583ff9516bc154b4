// Stand-in: Kotlin stdlib (ContinuationImpl, a suspend function's state) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class CompletionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CompletionContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /** The state machine re-entered with the result; copies name it invokeSuspend or resume. */
    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        throw new IllegalStateException("no state machine");
    }

    /** The same step under the name p that other copies give it. */
    public Object p(Object result) {
        return resume(result);
    }
}
