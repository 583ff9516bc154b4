/*
 * A BaseNode, also typed as r42, that only holds the FlowSink given at construction.
 */
package unnamed;

public final class uz extends BaseNode implements r42 {
    public final FlowSink delegate;

    public uz(FlowSink delegate) {
        this.delegate = delegate;
    }
}
