package unnamed;

/** Stand-in: a suspend function's owner under its renamed name; the copies re-enter execute on resume. */
public interface TaskService {
    Object execute(Object argument, CompletionContinuation continuation);
}
