// Stand-in: Compose foundation (LazyLayoutNearestRangeState) internal under its renamed name; members the first-commit copies call.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ranges.IntRange;

public class kl1 {
    public final int slidingWindowSize;
    public final int extraItemCount;
    public final MutableState range;
    public int lastFirstVisibleItem;

    public kl1(int firstVisibleItem, int slidingWindowSize, int extraItemCount) {
        this.slidingWindowSize = slidingWindowSize;
        this.extraItemCount = extraItemCount;
        this.lastFirstVisibleItem = firstVisibleItem;
        this.range = StateFactory.mutableStateOf(nearestRange(firstVisibleItem, slidingWindowSize, extraItemCount));
    }

    /** update(firstVisibleItem). */
    public void a(int firstVisibleItem) {
        if (firstVisibleItem != lastFirstVisibleItem) {
            lastFirstVisibleItem = firstVisibleItem;
            range.setValue(nearestRange(firstVisibleItem, slidingWindowSize, extraItemCount));
        }
    }

    static IntRange nearestRange(int firstVisibleItem, int slidingWindowSize, int extraItemCount) {
        int windowStart = slidingWindowSize * (firstVisibleItem / slidingWindowSize);
        return new IntRange(Math.max(windowStart - extraItemCount, 0), windowStart + slidingWindowSize + extraItemCount - 1);
    }
}
