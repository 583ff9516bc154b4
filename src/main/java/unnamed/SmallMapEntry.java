/*
 * Mutable entry of a SortedEntryMap that orders entries by key alone and equals any Map.Entry with
 * an equal key and value, following the Map.Entry rules for equals and hashCode. Writes to the
 * value pass the owning map's mutability check first.
 */
package unnamed;

import java.util.Map;

public final class SmallMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap map;
    public final Comparable key;
    public Object value;

    public SmallMapEntry(SortedEntryMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        SmallMapEntry entry = (SmallMapEntry) other;
        // Only keys take part, so entries with equal keys and different values compare as 0; the
        // other object must be a SmallMapEntry, or the cast throws.
        return key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object otherKey = entry.getKey();
                if (key == null ? otherKey == null : key.equals(otherKey)) {
                    Object otherValue = entry.getValue();
                    if (value == null ? otherValue == null : value.equals(otherValue)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        int keyHash = key == null ? 0 : key.hashCode();
        // Key hash XOR value hash, as Map.Entry requires, so a null key with a null value gives 0.
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the write, so if checkMutable throws, the old value stays in
        // place.
        map.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
