package unnamed;

import android.graphics.Canvas;

/**
 * Stand-in: Coil Image under its renamed name; SuccessResult holds it, SvgDrawable (coil-svg's SVG image) implements
 * it. DecodedImage is the same Image under the memory cache's names.
 */
public interface Dispatcher extends DecodedImage {
    int getWidth();

    int getHeight();

    /** Image.shareable. */
    boolean isOpaque();

    void draw(Canvas canvas);

    /** Image.size: the bytes the image takes in the memory cache. */
    long getRenderFlags();

    @Override
    default int width() {
        return getWidth();
    }

    @Override
    default int height() {
        return getHeight();
    }

    @Override
    default boolean isShareable() {
        return isOpaque();
    }
}
