// Stand-in: kotlinx.collections.immutable (the iterator's checks) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class SnapshotKt {
    public static void reportPreconditionFailure() {
        throw new java.util.NoSuchElementException();
    }
}
