// Stand-in: androidx.collection (ArrayMap: keys and values in parallel arrays) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Collection;
import java.util.Objects;

public class IndexedArrayMap extends ListSource {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];

    public Object keyAt(int index) {
        return keys[index];
    }

    /**
     * A linear scan with Objects.equals in this stub, unlike androidx ArrayMap, which
     * binary-searches a sorted hash array.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean containsAllOf(Collection elements) {
        for (Object element : elements) {
            if (!containsKey(element)) {
                return false;
            }
        }
        return true;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        keys = new Object[0];
        values = new Object[0];
        size = 0;
    }

    /**
     * Returns nothing in this stub, unlike ArrayMap.removeAt, which returns the removed value.
     */
    @Override
    public void removeAt(int index) {
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        keys[size] = null;
        values[size] = null;
    }

    public boolean removeAllOf(Collection elements) {
        int oldSize = size;
        for (Object element : elements) {
            int index = indexOf(element);
            if (index >= 0) {
                removeAt(index);
            }
        }
        return oldSize != size;
    }

    /** The element a key view walks: the key. */
    @Override
    public Object getItem(int index) {
        return keyAt(index);
    }

    @Override
    public Object getKey(int index) {
        return keyAt(index);
    }
}
