// Stand-in: Compose UI (LayoutNodeSubcompositionsState) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class mj1 {
    /** root layout node. */
    public zi1 l;
    /** currentIndex (slots used by the current measure pass). */
    public int o;
    /** postLookaheadPresentSlotsCount. */
    public int p;
    /** reusableSlotIdsSet. */
    public final SlotIdsSet u = new SlotIdsSet();
    /** precomposeMap: slot id to precomposed handle. */
    public final s82 w = new s82();
    /** postLookaheadComposedSlotIds. */
    public final z82 x = new z82();

    /** disposeOrReuseStartingFromIndex: the slots from startIndex on are let go. */
    public final void f(int startIndex) {
        if (startIndex < this.x.size) {
            this.x.size = startIndex;
        }
    }

    /** SubcomposeSlotReusePolicy.SlotIdsSet. */
    public static final class SlotIdsSet {
        private final java.util.HashSet<Object> ids = new java.util.HashSet<>();

        /** contains. */
        public final boolean b(Object slotId) {
            return this.ids.contains(slotId);
        }
    }
}
