/*
 * Maps an optional key, a scale and a threshold to a spec wrapped in a new yb2, picking one of
 * three specs by whether the key resolves to data and whether the numbers are the defaults.
 */
package unnamed;

public final class ImageSource implements at0 {
   public final float scale;
   public final float threshold;
   public final Object key;

   public ImageSource(Object key) {
      // The defaults are scale 1.0 and threshold 1500.0, which are the values a() compares against
      // when it picks the shared spec.
      this(1.0F, 1500.0F, key);
   }

   public ImageSource(float scale, float threshold, Object key) {
      this.scale = scale;
      this.threshold = threshold;
      this.key = key;
   }

   @Override
   public final g34 a(f04 scope) {
      Object key = this.key;
      id data;
      if (key == null) {
         data = null;
      } else {
         // A null key skips the lookup, so data is null for both a null key and a key the scope
         // maps to nothing.
         data = (id)scope.a.a(key);
      }

      int[] table = h34.a;
      float scale = this.scale;
      float threshold = this.threshold;
      Object spec;
      // The comparison is exact, so a scale of 1.0001 with no data already leads to the yb2 built
      // with wt0 in the last branch.
      if (data == null && scale == 1.0F && threshold == 1500.0F) {
         spec = yb0.l;
      } else if (data != null) {
         spec = new mb2(data, scale, threshold);
      } else {
         yb2 builder = new yb2();
         builder.l = new wt0(scale, threshold);
         spec = builder;
      }

      yb2 result = new yb2();
      // Every spec is wrapped the same way, in a new ni (tag 17) inside a fresh yb2, so each call
      // returns a new object.
      result.l = new ni(spec, (byte)17);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ImageSource) {
         ImageSource source = (ImageSource)other;
         if (source.scale == this.scale && source.threshold == this.threshold && cf1.m(source.key, this.key)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object key = this.key;
      // A null key adds 0 before scale and threshold are folded in.
      int start = (key != null ? key.hashCode() : 0) * 31;
      int withScale = MessageFormatter.hashStep(this.scale, start, 31);
      return Float.hashCode(this.threshold) + withScale;
   }
}
