/*
 * Value transformer that ignores its input and always returns this node.
 */
package unnamed;

public final class SelfReturningNode extends StateBase implements ValueTransformer {
    public String tag;

    @Override
    public final Object transform(Object obj) {
        return this;
    }
}
