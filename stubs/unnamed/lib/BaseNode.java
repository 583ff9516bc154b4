// Stand-in: kotlinx.coroutines (a list node) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class BaseNode {
}
