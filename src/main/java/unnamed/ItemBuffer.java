/*
 * Pairs an untyped item list with a public int cursor; the list reference is fixed, but its
 * contents and the cursor can change.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {

   public final ArrayList items;
   public int index;

   public ItemBuffer(ArrayList items) {
      this.items = items;
   }

   public ItemBuffer() {
      this.items = new ArrayList();
      this.index = 0;
   }
}
