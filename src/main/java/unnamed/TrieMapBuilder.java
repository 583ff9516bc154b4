/*
 * Mutable builder over a hash-trie map. Each write calls a method on the root node, passing the
 * builder itself, and stores the node returned as the new root. The nodes hand back displaced
 * values through the value field, and size is compared before and after a call to tell whether it
 * took effect. snapshot freezes the current root and size into a TrieMapSnapshot and replaces
 * mutatorToken whenever the root has moved since the last snapshot. Keys that are not LocalKey
 * read as absent, and values that are not LocalValue never match.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TrieMapBuilder extends AbstractMap
        implements Map, MutableMapMarker {
    public OwnershipToken mutatorToken = new OwnershipToken((byte) 1);
    public MapTrieNode root;
    public int size;
    public TrieMapSnapshot snapshot;
    public int modCount;
    // Old value handed back by the trie nodes during put and remove
    public Object value;

    public TrieMapBuilder(TrieMapSnapshot snapshot) {
        this.root = snapshot.node;
        this.size = snapshot.size;
        this.snapshot = snapshot;
    }

    public final TrieMapSnapshot snapshot() {
        TrieMapSnapshot result;
        // When the root is unchanged since the last snapshot, that same snapshot object is
        // returned again and the token is kept.
        if (root != snapshot.node) {
            mutatorToken = new OwnershipToken((byte) 1);
            result = new TrieMapSnapshot(root, size);
        } else {
            result = snapshot;
        }
        snapshot = result;
        return result;
    }

    @Override
    public final boolean containsKey(Object key) {
        return key instanceof LocalKey
                ? hasKey((LocalKey) key)
                : false;
    }

    @Override
    public final Object get(Object key) {
        return key instanceof LocalKey
                ? (LocalValue) lookup((LocalKey) key)
                : null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) removeEntry((LocalKey) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int sizeBefore = size;
        // A null key hashes to 0. Only a removal changes size, so comparing sizes tells whether
        // the key was mapped to that value.
        root = root.removeKeyValue(key != null ? key.hashCode() : 0, key, value, 0, this);
        if (root == null) {
            // A node call may return null once the trie empties; mapping it to EMPTY keeps root
            // non-null for later calls.
            root = MapTrieNode.EMPTY;
        }
        return sizeBefore != size;
    }

    @Override
    public final Object put(Object key, Object value) {
        // value is cleared first, so putting a new key returns null rather than a value left over
        // from an earlier call.
        this.value = null;
        root = root.put(key != null ? key.hashCode() : 0, key, value, 0, this);
        return this.value;
    }

    @Override
    public final void putAll(Map m) {
        // A TrieMap or another builder is merged node by node; a builder is first frozen through
        // its own snapshot. Other maps fall back to AbstractMap.putAll, which calls put per entry.
        TrieMap from = m instanceof TrieMap ? (TrieMap) m : null;
        if (from == null) {
            TrieMapBuilder map = m instanceof TrieMapBuilder ? (TrieMapBuilder) m : null;
            from = map != null ? map.snapshot() : null;
        }
        if (from != null) {
            ChangeCounter ownership = new ChangeCounter();
            ownership.count = 0;
            int oldSize = size;
            root = root.putAllNodes(from.node, 0, ownership, this);
            // ownership.count counts keys present in both maps. For example, 3 existing keys plus
            // 2 incoming with 1 shared gives 3 + 2 - 1 = 4.
            int newSize = oldSize + from.size - ownership.count;
            // Size and modCount change only when new keys arrived; overwriting existing keys
            // leaves both as they were.
            if (oldSize != newSize) {
                updateSize(newSize);
                return;
            }
            return;
        }
        super.putAll(m);
    }

    @Override
    public final void clear() {
        root = MapTrieNode.EMPTY;
        // Clearing resets the root and calls updateSize(0), which advances modCount even when the
        // map was already empty.
        updateSize(0);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Collection values() {
        return new BuilderCollectionView(this, (byte) 1);
    }

    @Override
    public final Set keySet() {
        return new BuilderSetView(this, (byte) 1);
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof LocalValue
                ? super.containsValue((LocalValue) value)
                : false;
    }

    @Override
    public final Set entrySet() {
        // entrySet and keySet share BuilderSetView and are told apart only by the mode byte.
        return new BuilderSetView(this, (byte) 0);
    }

    public final boolean hasKey(Object key) {
        return root.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    public final Object lookup(Object key) {
        return root.get(key != null ? key.hashCode() : 0, 0, key);
    }

    public final Object removeEntry(Object key) {
        value = null;
        MapTrieNode newRoot = root.removeKey(key != null ? key.hashCode() : 0, key, 0, this);
        root = newRoot != null ? newRoot : MapTrieNode.EMPTY;
        return value;
    }

    public final void updateSize(int newSize) {
        size = newSize;
        // Every size change made through this method also advances modCount.
        modCount++;
    }
}
