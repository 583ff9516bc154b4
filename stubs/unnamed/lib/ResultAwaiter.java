// Stand-in: kotlinx.coroutines (a suspending await) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ResultAwaiter {
    Object await(kotlin.coroutines.Continuation continuation);
}
