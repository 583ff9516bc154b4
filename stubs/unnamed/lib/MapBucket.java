// Stand-in: kotlinx.collections.immutable (TrieNodeBaseIterator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class MapBucket {
    public Object[] values = new Object[0];
    public int valueIndex;
}
