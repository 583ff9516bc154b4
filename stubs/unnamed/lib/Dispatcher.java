package unnamed;

import android.graphics.Canvas;

/** Stand-in: Coil Image under its renamed name; SuccessResult holds it, SvgDrawable (coil-svg's SVG image) implements it. */
public interface Dispatcher {
    int getWidth();

    int getHeight();

    /** Image.shareable. */
    boolean isOpaque();

    void draw(Canvas canvas);

    /** Image.size: the bytes the image takes in the memory cache. */
    long getRenderFlags();
}
