// Stand-in: Compose foundation (LazyListMeasureResult: a measure pass's result, its measure result handed on) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.List;
import java.util.Map;

public class lm1 implements tv1 {
    public final Object firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final tv1 measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final h30 coroutineScope;
    public final yd0 density;
    public final long childConstraints;
    public final int firstVisibleItemIndex;
    public final List visibleItemsInfo;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final ch2 orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    public lm1(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll,
               tv1 measureResult, float scrollBackAmount, boolean remeasureNeeded, h30 coroutineScope, yd0 density,
               long childConstraints, int firstVisibleItemIndex, List visibleItemsInfo, int viewportStartOffset,
               int viewportEndOffset, int totalItemsCount, ch2 orientation, int afterContentPadding, int mainAxisItemSpacing) {
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }

    /**
     * Only width, height, alignment lines and child placement are forwarded to measureResult. e, f
     * and g keep tv1's defaults, so they give null even when the wrapped result sets them. The
     * library's result instead delegates every MeasureResult member to the one it wraps.
     */
    @Override
    public int a() {
        return measureResult.a();
    }

    @Override
    public int b() {
        return measureResult.b();
    }

    @Override
    public Map c() {
        return measureResult.c();
    }

    @Override
    public void d() {
        measureResult.d();
    }
}
