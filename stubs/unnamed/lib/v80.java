// Stand-in: kotlinx.coroutines (the main dispatcher) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface v80 {
}
