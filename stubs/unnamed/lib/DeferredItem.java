// Stand-in: library internal under its renamed name; members the first-commit copies call.
package unnamed;

public class DeferredItem {
}
