// Stand-in: kotlinx.coroutines internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface SuspendedTarget {
}
