/*
 * Walks a ListSource or an ArraySource by index up to a size taken at construction. A ListSource
 * yields items for kind 0 and keys for kind 1; any other kind reads an ArraySource's items array.
 * remove deletes the element that next last returned and lowers both the cursor and size, so
 * iteration goes on with the element that moved into its place. remove must follow a next.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, ObservableCollectionBase {
   public int index;
   public boolean canRemove;
   /**
    * Taken at construction and lowered only by remove, so other changes to the source are not
    * seen.
    */
   public int size;
   public byte kind;
   public Object source;

   public IndexedIterator(ArraySource view) {
      this(view.size);
      kind = 2;
      source = view;
   }

   public IndexedIterator(int size) {
      this.size = size;
   }

   public IndexedIterator(ListSource view, byte i) {
      this(view.size);
      kind = i;
      source = view;
   }

   @Override
   public boolean hasNext() {
      return index < size;
   }

   @Override
   public Object next() {
      if (!hasNext()) {
         Iterators.throwNoSuchElement();
         return null;
      } else {
         int index = this.index;
         Object element;
         switch (kind) {
            case 0:
               element = ((ListSource) source).getItem(index);
               break;
            case 1:
               element = ((ListSource) source).getKey(index);
               break;
            default:
               element = ((ArraySource) source).items[index];
         }

         ++this.index;
         canRemove = true;
         return element;
      }
   }

   @Override
   public void remove() {
      if (canRemove) {
         // After next has returned index 2, index is 3; remove puts it back to 2 and deletes
         // there, so the next call returns the element that shifted into 2.
         --index;
         switch (kind) {
            case 0:
               ((ListSource) source).removeAt(index);
               break;
            case 1:
               ((ListSource) source).removeAt(index);
               break;
            default:
               ((ArraySource) source).removeAt(index);
         }

         --size;
         canRemove = false;
      } else {
         // A second remove without a next in between fails here.
         CoroutineErrors.failState("Call next() before removing an element.");
      }
   }
}
