/*
 * Builds a ViewTransition for a view from its direction, duration, parent size, layout direction,
 * density and alpha, and reports availability.
 */
package unnamed;

import android.view.View;

public interface ViewTransitionHandler {
    ViewTransition createTransition(View view, boolean is_enter, long duration_millis, float parent_height_px, float parent_width_px, boolean is_rtl, DisplayDensity density, float alpha);
    boolean isAvailable();
}
