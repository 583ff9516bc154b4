/*
 * Continuation state for owner.runLocked: resume stores the result, sets the top bit of label,
 * re-enters runLocked with this object and returns its result.
 */
package unnamed;

public final class RecursiveResumeState extends CompletionContinuation {
   public MutexState mutex;
   public Object result;
   public int label;
   public final PainterWrapper owner;

   public RecursiveResumeState(PainterWrapper owner, CompletionContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.runLocked(this);
   }
}
