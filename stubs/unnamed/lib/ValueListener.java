// Stand-in: a library listener that a ValueNode keeps, wrapping its callback; members the first-commit copies call.
package unnamed;

public class ValueListener {
    public ValueCallback callback;
}
