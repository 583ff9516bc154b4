package unnamed;

/**
 * Stand-in: kotlinx / kotlin coroutine internals (ContinuationImpl) under a renamed name; members
 * the first-commit copies call. The copies override the resume step under one of its names
 * (resumeWith, invokeSuspend, p, resume); each name hands on to the next.
 */
public abstract class CompletionContinuation {
    public final Object completion;

    public CompletionContinuation(Object completion) {
        this.completion = completion;
    }

    public Object resumeWith(Object result) {
        return invokeSuspend(result);
    }

    public Object invokeSuspend(Object result) {
        return p(result);
    }

    public Object p(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return result;
    }
}
