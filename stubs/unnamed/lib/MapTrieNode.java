package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in: kotlinx.collections.immutable TrieNode under its renamed name. A node never changes:
 * each edit returns a new node holding a copy of the entries (the hash and shift of the trie are
 * taken and not needed), and tells the builder the old value and the new size.
 */
public final class MapTrieNode {
    public static final MapTrieNode EMPTY = new MapTrieNode(new HashMap());
    public final Map entries;

    public MapTrieNode(Map entries) {
        this.entries = entries;
    }

    public boolean containsKey(int hash, int shift, Object key) {
        return entries.containsKey(key);
    }

    public Object get(int hash, int shift, Object key) {
        return entries.get(key);
    }

    public MapTrieNode put(int hash, Object key, Object value, int shift, TrieMapBuilder builder) {
        boolean present = entries.containsKey(key);
        Object old = entries.get(key);
        builder.value = old;
        if (present && old == value) {
            return this;
        }
        Map copy = new HashMap(entries);
        copy.put(key, value);
        if (!present) {
            builder.updateSize(builder.size + 1);
        }
        return new MapTrieNode(copy);
    }

    /** A null result means the trie is now empty. */
    public MapTrieNode removeKey(int hash, Object key, int shift, TrieMapBuilder builder) {
        if (!entries.containsKey(key)) {
            return this;
        }
        Map copy = new HashMap(entries);
        builder.value = copy.remove(key);
        builder.updateSize(builder.size - 1);
        return copy.isEmpty() ? null : new MapTrieNode(copy);
    }

    public MapTrieNode removeKeyValue(int hash, Object key, Object value, int shift, TrieMapBuilder builder) {
        if (!entries.containsKey(key) || !Objects.equals(entries.get(key), value)) {
            return this;
        }
        return removeKey(hash, key, shift, builder);
    }

    /** Adds other's entries; counter counts the keys both already held. */
    public MapTrieNode putAllNodes(MapTrieNode other, int shift, ChangeCounter counter, TrieMapBuilder builder) {
        Map copy = new HashMap(entries);
        for (Object item : other.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (copy.containsKey(entry.getKey())) {
                counter.count++;
            }
            copy.put(entry.getKey(), entry.getValue());
        }
        return new MapTrieNode(copy);
    }
}
