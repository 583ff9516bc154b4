package unnamed;

public abstract class SelectionHandleUtils {
   public static final SemanticsKey TAG = new SemanticsKey("SelectionHandleInfo");

   // Lowers the second packed float by one, leaving the first as it is.
   public static final long decrementPackedFloats(long packed) {
      // The high 32 bits hold the first float and the low 32 the second. For example, 5.0 becomes
      // 4.0.
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) - 1.0F;
      // The mask stops the sign extension of the second float from overwriting the first float's
      // bits.
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }
}
