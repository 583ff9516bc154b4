/*
 * Mutable record that pairs a fixed owner with an index and a value, both of which can change.
 */
package unnamed;

public final class Slot {
   public final SlotOwner owner;
   public int index;
   public Object value;

   public Slot(SlotOwner owner, int index, Object value) {
      this.owner = owner;
      this.index = index;
      this.value = value;
   }
}
