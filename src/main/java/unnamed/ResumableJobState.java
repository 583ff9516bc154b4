/*
 * Continuation frame for a suspending operation of JobOwner, holding its saved locals and label
 * between suspensions. On resume it records the result and re-enters execute.
 */
package unnamed;

public final class ResumableJobState extends CompletionContinuation {
    public int count;
    public int index;
    public SuspendedTarget owner;
    public Object[] savedArgs;
    public Object value;
    public int resumeLabel;
    public final JobOwner owner2;

    public ResumableJobState(JobOwner owner2, CompletionContinuation completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Sets the sign bit to mark a resumption. Unlike ResumableBlockState, it returns execute's
        // own result.
        resumeLabel |= Integer.MIN_VALUE;
        return owner2.execute(null, this);
    }
}
