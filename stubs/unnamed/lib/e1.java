package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** Stand-in: the values view of a transformed map under its renamed name. */
public final class e1 extends AbstractCollection {
    public final TransformedMap map;

    public e1(TransformedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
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
