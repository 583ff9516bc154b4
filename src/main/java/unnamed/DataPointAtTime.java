/*
 * Mutable pair of a long timestamp and a float sample, with value-based equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class DataPointAtTime {

   public long time;
   public float dataPoint;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime that = (DataPointAtTime)other;
         if (this.time != that.time) {
            return false;
         } else {
            // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike a plain ==
            // test.
            return Float.compare(this.dataPoint, that.dataPoint) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are public and mutable, so changing one after the object is stored in a hash
      // set or used as a map key makes it unfindable there.
      return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
      builder.append(this.time);
      builder.append(", dataPoint=");
      builder.append(this.dataPoint);
      builder.append(")");
      return builder.toString();
   }
}
