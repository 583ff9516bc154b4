package unnamed;

/**
 * Stand-in: kotlin.coroutines.Continuation under the name the Java copies give it (Kotlin keeps
 * A_Coroutines' typealias CoroutineContinuation).
 */
public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
