/*
 * Creates and updates ValueNode instances bound to one ValueSource. create sets the value and
 * attaches a listener that wraps a ValueCallback with tag 2. update only swaps the value on an
 * existing node.
 */
package unnamed;

final class ValueNodeFactory extends StateBinding {
    public final ValueSource value;

    public ValueNodeFactory(ValueSource source) {
        this.value = source;
    }

    @Override
    public final NodeBase create() {
        ValueNode node = new ValueNode();
        node.value = this.value;
        ValueCallback callback = new ValueCallback(node, (byte) 2);
        ValueListener listener = new ValueListener();
        listener.callback = callback;
        node.addListener(listener);
        return node;
    }

    @Override
    public final void update(NodeBase node) {
        ((ValueNode) node).value = this.value;
    }

    @Override
    public final boolean equals(Object other) {
        // Value comparison is by reference. Two factories holding distinct but equal sources
        // compare unequal, while identical sources always share a hash.
        return this == other || ((other instanceof ValueNodeFactory) && this.value == ((ValueNodeFactory) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
