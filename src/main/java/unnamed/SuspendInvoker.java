/*
 * Continuation that resumes TaskService.execute: it stores the resumed result, sets label's top
 * bit, and calls execute again with itself, returning whatever execute returns.
 */
package unnamed;

public final class SuspendInvoker extends CompletionContinuation {
    public TaskState state;
    public Object result;
    public int label;
    public final TaskService service;

    public SuspendInvoker(TaskService service, CompletionContinuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.execute(null, this);
    }
}
