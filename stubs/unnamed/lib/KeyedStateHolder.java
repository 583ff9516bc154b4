// Stand-in: kotlinx.coroutines (a flow collector) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface KeyedStateHolder {
}
