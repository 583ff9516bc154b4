/*
 * Immutable int key compared by value: two keys are equal only when both are IntValueKey with the
 * same value.
 */
package unnamed;

public final class IntValueKey extends ResultUtils {

   public final int value;

   public IntValueKey(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof IntValueKey && ((IntValueKey)other).value == this.value) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Example: value 3 hashes to 93, so equal values always give equal hashes.
      return this.value * 31;
   }
}
