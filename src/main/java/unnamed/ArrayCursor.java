/*
 * Walks an array forward from a starting index, returning one element per next() call until the
 * index reaches the array length; removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayCursor implements Iterator, Cloneable {
    public final ArrayHolder owner;
    public final Object[] items;
    public int cursor;

    public ArrayCursor(ArrayHolder owner, Object[] items, int cursor) {
        this.items = items;
        this.owner = owner;
        this.cursor = cursor;
    }

    @Override
    public final Object clone() {
        return new ArrayCursor(this.owner, this.items, this.cursor);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.items.length;
    }

    @Override
    public final Object next() {
        return this.items[this.cursor++];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
