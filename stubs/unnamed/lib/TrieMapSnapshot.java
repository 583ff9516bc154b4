package unnamed;

/** Stand-in: the PersistentHashMap a TrieMapBuilder freezes, under its renamed name. */
public final class TrieMapSnapshot extends TrieMap {
    public TrieMapSnapshot(MapTrieNode node, int size) {
        super(node, size);
    }
}
