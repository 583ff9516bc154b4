package unnamed;

/** Stand-in: kotlin.coroutines.CoroutineContext under its renamed name; the copies only store it. */
public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
