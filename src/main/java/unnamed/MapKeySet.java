/*
 * Set view over the keys of an IndexedArrayMap. Lookups, removals and clear go straight to the
 * map, so the view always matches the map, while add and addAll throw
 * UnsupportedOperationException. Keys are addressed by index from 0 to map.size - 1, and iteration
 * is delegated to an IndexedIterator built with kind 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedArrayMap map;

    public MapKeySet(IndexedArrayMap map) {
        this.map = map;
    }

    @Override
    public final Object[] toArray() {
        int size = map.size;
        Object[] result = new Object[size];
        for (int index = 0; index < size; index++) {
            result[index] = map.keyAt(index);
        }
        return result;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        return map.containsAllOf(elements);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Set) {
                Set set = (Set) other;
                try {
                    // The sets are equal when the sizes match and the map holds every element of
                    // the other set; a lookup that throws on a null or wrongly typed element
                    // counts as not equal instead of propagating.
                    if (map.size == set.size() && map.containsAllOf(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {}
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the key hashes, with null counting as 0, which matches the Set hashCode rule, so
        // this view hashes like any other set with the same keys.
        int result = 0;
        for (int index = map.size - 1; index >= 0; index--) {
            Object key = map.keyAt(index);
            result += key == null ? 0 : key.hashCode();
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(map, (byte) 0);
    }

    @Override
    public final boolean remove(Object element) {
        int index = map.indexOf(element);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        return map.removeAllOf(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        int oldSize = map.size;
        // Walks indices downward, so each removal only affects positions already visited. For keys
        // a, b, c and elements {b}, indices 2 and then 0 are removed, and the size drop makes the
        // result true.
        for (int index = oldSize - 1; index >= 0; index--) {
            if (!elements.contains(map.keyAt(index))) {
                map.removeAt(index);
            }
        }
        return oldSize != map.size;
    }

    @Override
    public final int size() {
        return map.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int size = map.size;
        // A too-short array is replaced by a new one of the same component type and exact size. A
        // longer one is reused and gets null right after the last key: length 5 with 3 keys sets
        // index 3 to null and leaves index 4 untouched.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = map.keyAt(index);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
