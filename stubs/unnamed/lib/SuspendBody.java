package unnamed;

/** Stand-in: a suspend function body under its renamed name; the copies re-enter run on resume. */
public interface SuspendBody {
    Object run(CompletionContinuation continuation);
}
