// Stand-in: Compose UI (SubcomposeLayoutState.PrecomposedSlotHandle) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface eo3 {
    /** dispose. */
    void a();
}
