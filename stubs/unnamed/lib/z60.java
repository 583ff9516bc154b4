package unnamed;

/** Stand-in: a suspend function's owner under its renamed name; the copies re-enter i on resume. */
public interface z60 {
    Object i(Object argument, CompletionContinuation continuation);
}
