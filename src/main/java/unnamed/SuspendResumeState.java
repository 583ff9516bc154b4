/*
 * Continuation state for owner.execute: resume stores the result, sets the top bit of label,
 * re-enters execute with this object and returns its result.
 */
package unnamed;

public final class SuspendResumeState extends CompletionContinuation {
   public int pendingIndex;
   public Object result;
   public int label;
   public final PendingOperation owner;

   public SuspendResumeState(PendingOperation owner, CompletionContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.execute(this);
   }
}
