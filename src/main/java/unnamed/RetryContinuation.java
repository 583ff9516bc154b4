/*
 * Continuation that resumes a suspend function by re-entering it with itself as the continuation.
 */
package unnamed;

public final class RetryContinuation extends CompletionContinuation {
    public Object value;
    public int resultFlags;
    public ResultHolder resultValue;
    public Converter converter;
    public CoroutineScope2 composer;
    public ContextValue context;
    public int index;
    public final SuspendFunction parent;

    public RetryContinuation(SuspendFunction parent, CompletionContinuation uCont) {
        super(uCont);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The result is stored and the top bit of resultFlags is set before re-entering, so the
        // parent can read both from this object.
        this.resultFlags |= 0x80000000;
        return this.parent.invoke(null, 0, this);
    }
}
