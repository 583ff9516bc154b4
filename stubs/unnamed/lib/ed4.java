// Stand-in: Compose UI (SubcomposeLayout's file class) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class ed4 {
    /** UnspecifiedSlotId: marks a slot id that was let go. */
    public static final Object p = new Object();
}
