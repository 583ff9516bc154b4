// Stand-in: kotlinx.collections.immutable (a builder's entries iterator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class SnapshotOwner {
    /** The iterator's state: a SnapshotMapRecord. */
    public Object record;
}
