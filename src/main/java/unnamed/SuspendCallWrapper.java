/*
 * Continuation for the owner's lookupTmdb. Resuming stores the value in result, sets the sign bit
 * of state, and re-enters lookupTmdb with null arguments and this object.
 */
package unnamed;

public final class SuspendCallWrapper extends CompletionContinuation {
    public final StreamRepository owner;
    public Object result;
    public int state;

    public SuspendCallWrapper(StreamRepository streamRepository, CompletionContinuation completionContinuation) {
        super(completionContinuation);
        this.owner = streamRepository;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.lookupTmdb(null, null, this);
    }

    public String tag;
}
