package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** Stand-in: kotlinx.collections.immutable's builder values view under its renamed name. */
public final class BuilderCollectionView extends AbstractCollection {
    public final TrieMapBuilder builder;
    public final byte kind;

    public BuilderCollectionView(TrieMapBuilder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Values come from BuilderSetView's entry snapshot, not from the live builder.
        return e1.mapped(new BuilderSetView(builder, (byte) 0).iterator(), entry -> ((Map.Entry) entry).getValue());
    }

    @Override
    public int size() {
        return builder.size;
    }
}
