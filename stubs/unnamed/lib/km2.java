// Stand-in: kotlinx.collections.immutable (PersistentHashMapBuilder) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Objects;
import java.util.Set;

public class km2 extends java.util.AbstractMap {
    /** The root node: its keys and values in turn. */
    public xy3 l = new xy3();
    /** The size. */
    public int m;

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this, (byte) 0);
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? l.buffer[index + 1] : null;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < l.buffer.length; i += 2) {
            if (Objects.equals(l.buffer[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
