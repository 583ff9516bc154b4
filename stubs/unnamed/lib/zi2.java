// Stand-in: Compose foundation (PagerMeasureResult, the pager's layout info) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class zi2 {
    public final int a;
    /** pageSize. */
    public final int b;
    /** pageSpacing. */
    public final int c;
    /** afterContentPadding. */
    public final int d;
    /** orientation: a pager's default. */
    public final ch2 e = ch2.Horizontal;
    /** viewportStartOffset (the negated beforeContentPadding). */
    public final int f;
    public final int g;
    public final yd0 density;
    public final tv1 measureResult;
    public final h30 coroutineScope;
    public final hj2 snapPosition;
    public final long childConstraints;

    public zi2(int beyondViewportPageCount, int pageSize, int pageSpacing, int afterContentPadding, int viewportStartOffset,
               int viewportEndOffset, yd0 density, tv1 measureResult, h30 coroutineScope, hj2 snapPosition, long childConstraints) {
        this.a = beyondViewportPageCount;
        this.b = pageSize;
        this.c = pageSpacing;
        this.d = afterContentPadding;
        this.f = viewportStartOffset;
        this.g = viewportEndOffset;
        this.density = density;
        this.measureResult = measureResult;
        this.coroutineScope = coroutineScope;
        this.snapPosition = snapPosition;
        this.childConstraints = childConstraints;
    }

    /** viewportSize: the measure result's width in the high 32 bits, its height in the low. */
    public final long i() {
        return ((long) this.measureResult.a() << 32) | (this.measureResult.b() & 0xFFFFFFFFL);
    }
}
