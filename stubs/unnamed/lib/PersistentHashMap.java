// Stand-in: kotlinx.collections.immutable (PersistentHashMapBuilder) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class PersistentHashMap extends java.util.HashMap {
    /** The trie's root node. */
    public Object root;
    /** Counts added keys, so iterators can tell their map changed. */
    public int modCount;

    @Override
    public Object put(Object key, Object value) {
        if (!containsKey(key)) {
            modCount++;
        }
        return super.put(key, value);
    }
}
