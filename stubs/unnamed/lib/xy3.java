// Stand-in: kotlinx.collections.immutable (TrieNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class xy3 {
    /** Keys and values in turn. */
    public Object[] buffer = new Object[0];
}
