// Stand-in: Compose UI (LayoutCoordinates, as bring-into-view reads it) internal under its renamed name; members the
// first-commit copies call.
package unnamed;

public interface ScopeCoordinates {
    /** localToRoot: a local Offset (two packed floats) in root coordinates. */
    long positionInRoot(long relativeToLocal);
}
