package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

/** Stand-in: the values view of a transformed map under its renamed name. */
public final class e1 extends AbstractCollection {
    public final TransformedMap map;

    public e1(TransformedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return mapped(map.entrySet().iterator(), entry -> ((Map.Entry) entry).getValue());
    }

    /** Each item of items through step; remove removes the item from items. */
    static Iterator mapped(Iterator items, Function step) {
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return step.apply(items.next());
            }

            @Override
            public void remove() {
                items.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
