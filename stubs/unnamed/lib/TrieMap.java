package unnamed;

/** Stand-in: kotlinx.collections.immutable PersistentHashMap under its renamed name: a root node and a size. */
public class TrieMap {
    public final MapTrieNode node;
    public final int size;

    public TrieMap(MapTrieNode node, int size) {
        this.node = node;
        this.size = size;
    }
}
