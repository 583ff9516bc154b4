// Stand-in: protobuf (SmallSortedMap) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class SortedEntryMap {
    public boolean immutable;

    /** Fails once the map is made immutable. */
    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
