/*
 * Wraps a measure scope, passing every unit-conversion and layout-result call unchanged to
 * measureScope, and adds measureChildren, which measures the content for one item index and caches
 * the result. layoutCache is read from the provider once, in the constructor, and supplies the key
 * and content type for each index. The provider turns those into content, and measureScope.r
 * measures it. listCache keeps each measured list under its index so later requests for that index
 * skip the provider and the measuring step.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CachedMeasureScope implements uv1 {
   public final el1 provider;
   public final go3 measureScope;
   public final fl1 layoutCache;
   public final z72 listCache;

   /**
    * The slot data is fetched from provider.b once here, so every later measureChildren call reads
    * the same layoutCache object; listCache starts out empty.
    */
   public CachedMeasureScope(el1 provider, go3 measureScope) {
      this.provider = provider;
      this.measureScope = measureScope;
      this.layoutCache = (fl1)provider.b.b();
      yd1.a();
      this.listCache = new z72();
   }

   /**
    * All overrides from here on except measureChildren pass their arguments straight to
    * measureScope and return its result, so this wrapper measures and converts exactly as the
    * wrapped scope does.
    */
   @Override
   public final tv1 E(int width, int height, Map alignmentLines, yy0 placementBlock) {
      return this.measureScope.E(width, height, alignmentLines, placementBlock);
   }

   @Override
   public final long F(float dp) {
      return this.measureScope.F(dp);
   }

   @Override
   public final float K(int value) {
      return this.measureScope.K(value);
   }

   @Override
   public final float N(float value) {
      return this.measureScope.N(value);
   }

   @Override
   public final float S() {
      return this.measureScope.S();
   }

   @Override
   public final boolean V() {
      return this.measureScope.V();
   }

   @Override
   public final float Z(float sp) {
      return this.measureScope.Z(sp);
   }

   @Override
   public final float a() {
      return this.measureScope.a();
   }

   /**
    * A non-null list already stored for index is returned as it is. Otherwise the key and type for
    * index come from layoutCache and go to the provider, which builds the content. measureScope.r
    * measures that content under the same key, and the result is stored under index before it is
    * returned.
    */
   public final List measureChildren(int index) {
      z72 cache = this.listCache;
      List cached = (List)cache.b(index);
      if (cached != null) {
         return cached;
      }
      fl1 slots = this.layoutCache;
      Object key = slots.b(index);
      Object type = slots.c(index);
      mz0 content = this.provider.a(index, key, type);
      List measured = this.measureScope.r(content, key);
      // Storing the list here lets a later call for the same index take the early return instead
      // of measuring again.
      cache.i(index, measured);
      return measured;
   }

   @Override
   public final ii1 getLayoutDirection() {
      return this.measureScope.getLayoutDirection();
   }

   @Override
   public final tv1 j0(int width, int height, Map alignmentLines, yy0 rulers, yy0 placementBlock) {
      return this.measureScope.j0(width, height, alignmentLines, rulers, placementBlock);
   }

   @Override
   public final int m0(float value) {
      return this.measureScope.m0(value);
   }

   @Override
   public final long o(float value) {
      return this.measureScope.o(value);
   }

   @Override
   public final long p(long value) {
      return this.measureScope.p(value);
   }

   @Override
   public final long s0(long value) {
      return this.measureScope.s0(value);
   }

   @Override
   public final float t(long value) {
      return this.measureScope.t(value);
   }

   @Override
   public final float v0(long value) {
      return this.measureScope.v0(value);
   }
}
