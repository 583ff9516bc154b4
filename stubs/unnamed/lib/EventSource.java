package unnamed;

/** Stand-in: a scope that SuspendLambdaVariant turns on and off, under its renamed name. */
public interface EventSource {
    void enable();

    void disable();

    /** The scope's one action that ContinuationTask runs. */
    void perform();
}
