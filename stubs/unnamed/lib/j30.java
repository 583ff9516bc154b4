package unnamed;

/** Stand-in: Kotlin's ContinuationImpl under a second renamed name; it is CompletionContinuation. */
public abstract class j30 extends CompletionContinuation {
    public j30(j30 completion) {
        super(completion);
    }
}
