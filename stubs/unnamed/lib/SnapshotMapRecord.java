// Stand-in: kotlinx.collections.immutable (PersistentHashMapBuilderBaseIterator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class SnapshotMapRecord {
    public final PersistentHashMap map;
    /** Whether the iterator has a next entry. */
    public boolean modifying;
    public final MapBucket[] buckets = new MapBucket[8];
    public int valueIndex;
    public int lastModCount;
    public Object node;
    public Object nodeKey;

    public SnapshotMapRecord(PersistentHashMap map) {
        this.map = map;
        this.lastModCount = map.modCount;
    }

    /** Puts the iterator back on the node that holds key (the stand-in keeps no trie path). */
    public void setNode(int keyHash, Object node, Object key, int pathIndex) {
        this.node = node;
        this.nodeKey = key;
        this.valueIndex = pathIndex;
    }
}
