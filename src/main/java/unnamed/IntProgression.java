/*
 * Models an immutable arithmetic progression of ints from first toward last by a non-zero step,
 * iterated by a fresh IntProgressionIterator on each call. The constructor derives the stored last
 * through CommonUtils.progressionLastElement. isEmpty, equals and hashCode treat every empty
 * progression as one value.
 */
package unnamed;

import java.util.Iterator;

public class IntProgression implements Iterable, ObservableCollectionBase {
   public final int first;
   public final int last;
   public final int step;

   public  IntProgression(int start, int endInclusive, int step) {
      // A zero step is refused. Integer.MIN_VALUE is refused as well, because toString negates a
      // negative step and -Integer.MIN_VALUE overflows back to itself.
      if (step != 0) {
         if (step != Integer.MIN_VALUE) {
            this.first = start;
            this.last = CommonUtils.progressionLastElement(start, endInclusive, step);
            this.step = step;
         } else {
            CoroutineErrors.illegalArgument("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
         }
      } else {
         CoroutineErrors.illegalArgument("Step must be non-zero.");
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof IntProgression) {
         // Empty progressions are equal whatever their bounds: first 1, last 0, step 1 equals
         // first 5, last 9, step -1.
         if (this.isEmpty() && ((IntProgression)other).isEmpty()) {
            return true;
         }

         IntProgression progression = (IntProgression)other;
         return this.first == progression.first && this.last == progression.last && this.step == progression.step;
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Every empty progression hashes to -1, matching equals; for first 1, last 3, step 1 the
      // result is (31 + 3) * 31 + 1 = 1055.
      return this.isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
   }

   public boolean isEmpty() {
      int last = this.last;
      int step = this.step;
      int first = this.first;
      boolean empty;
      // A positive step is empty once first is above last; a negative step is empty once first is
      // below last.
      if (step > 0) {
         empty = first > last;
      } else {
         empty = first < last;
      }

      return empty;
   }

   @Override
   public final Iterator iterator() {
      int last = this.last;
      int step = this.step;
      int first = this.first;
      return new IntProgressionIterator(first, last, step);
   }

   @Override
   public String toString() {
      int last = this.last;
      int step = this.step;
      int first = this.first;
      StringBuilder builder;
      // A descending progression prints its step as positive: first 5, last 1, step -2 gives "5
      // downTo 1 step 2".
      if (step > 0) {
         builder = new StringBuilder();
         builder.append(first);
         builder.append("..");
         builder.append(last);
         builder.append(" step ");
         builder.append(step);
      } else {
         builder = new StringBuilder();
         builder.append(first);
         builder.append(" downTo ");
         builder.append(last);
         builder.append(" step ");
         builder.append(-step);
      }

      return builder.toString();
   }
}
