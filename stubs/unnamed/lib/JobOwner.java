// Stand-in: kotlinx.coroutines (a suspend function a continuation re-enters) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface JobOwner {
    Object execute(Object argument, CompletionContinuation continuation);
}
