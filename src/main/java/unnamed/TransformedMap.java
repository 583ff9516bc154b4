/*
 * Map view whose get and remove pass each stored value through transform.h(key, value). Keys,
 * size, containment and clear go straight to the backing map, so changes to either show through
 * the other. Entry and value views (s0, e1) are built over this map. put is not overridden, so
 * AbstractMap's put throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TransformedMap extends AbstractMap {
    public final Map backing;
    public final vu1 transform;

    public TransformedMap(Map backing, vu1 transformer) {
        // A null backing map fails here with NullPointerException instead of on first use.
        backing.getClass();
        this.backing = backing;
        this.transform = transformer;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final Set entrySet() {
        return new s0(this, (byte) 1);
    }

    @Override
    public final Object get(Object key) {
        Map map = this.backing;
        Object value = map.get(key);
        // The containsKey check separates an absent key, which returns null without transforming,
        // from a key mapped to null, which still goes through transform.
        if (value == null && !map.containsKey(key)) {
            return null;
        }

        return this.transform.h(key, value);
    }

    @Override
    public final Set keySet() {
        return this.backing.keySet();
    }

    @Override
    public final Object remove(Object key) {
        Map map = this.backing;
        if (map.containsKey(key)) {
            // The entry is removed first and its old value is then transformed. An absent key
            // returns null without calling transform.
            return this.transform.h(key, map.remove(key));
        }

        return null;
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final Collection values() {
        return new e1(this);
    }
}
