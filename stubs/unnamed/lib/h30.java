// Stand-in: kotlinx.coroutines (CoroutineScope) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface h30 extends kotlinx.coroutines.CoroutineScope {
}
