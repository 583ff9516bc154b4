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
        return e1.mapped(map.backing.entrySet().iterator(), item -> {
            Map.Entry entry = (Map.Entry) item;
            return new AbstractMap.SimpleImmutableEntry(entry.getKey(), map.transform.h(entry.getKey(), entry.getValue()));
        });
    }

    @Override
    public int size() {
        return map.size();
    }
}
