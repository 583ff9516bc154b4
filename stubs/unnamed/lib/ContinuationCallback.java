// Stand-in: Kotlin stdlib (Continuation) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ContinuationCallback extends kotlin.coroutines.Continuation<Object> {
}
