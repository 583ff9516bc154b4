// Stand-in: kotlinx.collections.immutable (TrieNodeBaseIterator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class yy3 {
    public Object[] buffer = new Object[0];
    public int index;

    /** The element at the current pair: its entry or its key. */
    public abstract Object current();
}
