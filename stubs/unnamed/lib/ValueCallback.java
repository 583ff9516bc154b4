// Stand-in: a library callback bound to a ValueNode (R8 merged class: kind picks the body); members the first-commit copies call.
// Kotlin keeps K_Names' typealias ValueCallback, as with yy0.
package unnamed;

public final class ValueCallback {
    public final ValueNode node;
    public final byte kind;

    public ValueCallback(ValueNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}
