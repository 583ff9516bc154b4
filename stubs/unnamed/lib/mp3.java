package unnamed;

/**
 * Stand-in: Kotlin's SuspendLambda under its renamed name: l = invoke, n = create, p = invokeSuspend
 * (CompletionContinuation's step).
 */
public abstract class mp3 extends CompletionContinuation implements i30 {
    public final int arity;

    public mp3(int arity, i30 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Object l(Object receiver, Object completion);

    public abstract i30 n(i30 completion, Object value);

    public Object invoke(Object receiver, Object completion) {
        return l(receiver, completion);
    }
}
