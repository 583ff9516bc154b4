/*
 * A read-only window of length bytes that starts at offset inside a shared byte array. Every
 * accessor shifts the caller's zero-based index by offset, so callers see the slice as if it began
 * at index zero.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayBase {

   public final int offset;
   public final int length;

   public ByteArraySlice(byte[] bytes, int offset, int length) {
      super(bytes);
      // The bounds check gets the exclusive end offset + length, so offset 4 with length 6 gives
      // end 10, which is then checked against the array size.
      ByteArrayBase.checkBounds(offset, offset + length, bytes.length);
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final byte byteAt(int index) {
      // The index is checked against the slice length, not the array size, so bytes past the slice
      // stay out of reach even when the array holds them.
      if (0 <= index && index < this.length) {
         return this.bytes[this.offset + index];
      } else {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(MessageFormatter.format("Index < 0: ", index));
         } else {
            throw new ArrayIndexOutOfBoundsException(MessageFormatter.formatRange(index, this.length, "Index > length: ", ", "));
         }
      }
   }

   @Override
   public final int getOffset() {
      return this.offset;
   }

   @Override
   public final byte unsafeByteAt(int index) {
      return this.bytes[this.offset + index];
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final void copyTo(int byteCount, byte[] target) {
      // Copying starts at the slice start and writes into target from index 0; byteCount is not
      // compared with length.
      System.arraycopy(this.bytes, this.offset, target, 0, byteCount);
   }
}
