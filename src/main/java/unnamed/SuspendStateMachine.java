/*
 * Continuation that, on resume, stores the result, sets label's top bit and hands itself to
 * FlowOwner.schedule for the host. It reports COROUTINE_SUSPENDED whatever schedule returns.
 */
package unnamed;

public final class SuspendStateMachine extends CompletionContinuation {
    public FlowOwner owner;
    public ResponseEnvelope envelope;
    public StageState stage;
    public PendingRequest pending;
    public Object result;
    public int label;
    public final FlowOwner host;

    public SuspendStateMachine(FlowOwner host, ContinuationHandle completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        FlowOwner.schedule(this.host, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
