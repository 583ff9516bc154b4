package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Stand-in: the entry-set view of a transformed map under its renamed name (values pass through its transform). */
public final class s0 extends AbstractSet {
    public final TransformedMap map;
    public final byte kind;

    public s0(TransformedMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.backing.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) entries.next();
                return new AbstractMap.SimpleImmutableEntry(entry.getKey(), map.transform.h(entry.getKey(), entry.getValue()));
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
