// Stand-in: kotlinx.collections.immutable (PersistentHashMapBaseIterator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class rm2 implements java.util.Iterator {
    private final yy3 level;

    /** Walks the root node's pairs with the first iterator of the path. */
    public rm2(xy3 root, yy3[] path) {
        this.level = path[0];
        this.level.buffer = root.buffer;
        this.level.index = 0;
    }

    @Override
    public boolean hasNext() {
        return level.index < level.buffer.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        Object element = level.current();
        level.index += 2;
        return element;
    }
}
