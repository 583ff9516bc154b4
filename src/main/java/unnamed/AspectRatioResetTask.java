/*
 * Runnable that holds an AspectRatioFrameLayout and a pending flag, which each run resets to
 * false.
 */
package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class AspectRatioResetTask implements Runnable {
    public final AspectRatioFrameLayout aspectRatioLayout;
    /**
     * Cleared by run(); nothing in this class sets it.
     */
    public boolean pending;

    public AspectRatioResetTask(AspectRatioFrameLayout layout) {
        this.aspectRatioLayout = layout;
    }

    @Override
    public final void run() {
        this.pending = false;
        int aspectRatioFrameLayout = AspectRatioFrameLayout.o;
    }
}
