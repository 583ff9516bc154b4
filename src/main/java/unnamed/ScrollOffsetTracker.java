/*
 * Computes a popup offset as the sum of the anchor's top-left corner, the rounded container size
 * and an offset from the spring spec. The container size is read fresh on each call. When the read
 * is flagged unspecified, the last stored size is used instead, which is 0 before any size has
 * been stored.
 */
package unnamed;

public final class ScrollOffsetTracker implements OffsetProvider {
    public final SpringSpec spring;
    public final SizeProvider containerSizeMeasurable;
    public long lastContainerSize;

    public ScrollOffsetTracker(SpringSpec spring2, SizeProvider sizeProvider) {
        this.spring = spring2;
        this.containerSizeMeasurable = sizeProvider;
        this.lastContainerSize = 0L;
    }

    @Override
    public long offset(PixelRect anchorBounds, long windowSize, AnimationSpec animationSpec, long popupSize) {
        long containerSize = this.containerSizeMeasurable.getSize();
        // An unspecified size falls back to the last known one
        if ((9223372034707292159L & containerSize) == 9205357640488583168L) {
            containerSize = this.lastContainerSize;
        }
        this.lastContainerSize = containerSize;
        long alignedOffset = this.spring.computeOffset(popupSize, 0L, animationSpec);
        int left = anchorBounds.left;
        // The anchor's left goes in the high 32 bits and its top in the low 32 bits. Example: left
        // 5 and top 7 pack to (5 << 32) | 7 before the two additions.
        return OffsetMath.add(OffsetMath.add(anchorBounds.top & 4294967295L | (long) left << 32, RowLayoutHelper.roundFloatPairPacked(containerSize)), alignedOffset);
    }
}
