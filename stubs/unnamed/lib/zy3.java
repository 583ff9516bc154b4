// Stand-in: kotlinx.collections.immutable (TrieNodeEntriesIterator / TrieNodeKeysIterator; the byte picks which) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class zy3 extends yy3 {
    public final byte kind;

    public zy3(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object current() {
        Object key = buffer[index];
        return kind == 0 ? new java.util.AbstractMap.SimpleImmutableEntry(key, buffer[index + 1]) : key;
    }
}
