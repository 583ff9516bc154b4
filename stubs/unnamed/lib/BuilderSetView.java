package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in: kotlinx.collections.immutable's builder entry set (kind 0) and key set (kind 1) under
 * their renamed name; removing through the iterator removes from the builder.
 */
public final class BuilderSetView extends AbstractSet {
    public final TrieMapBuilder builder;
    public final byte kind;

    public BuilderSetView(TrieMapBuilder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Iterates a copy of the entries, so later builder changes go unseen and nothing throws
        // ConcurrentModificationException, unlike the library's iterators.
        Iterator entries = new ArrayList(builder.root.entries.entrySet()).iterator();
        return new Iterator() {
            Object lastKey;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) entries.next();
                lastKey = entry.getKey();
                return kind == 0 ? new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue()) : entry.getKey();
            }

            @Override
            public void remove() {
                builder.removeEntry(lastKey);
            }
        };
    }

    @Override
    public int size() {
        return builder.size;
    }
}
