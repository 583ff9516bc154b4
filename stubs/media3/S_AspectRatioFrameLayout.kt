// Stand-in for Media3 UI's AspectRatioFrameLayout as the first-commit copy AspectRatioResetTask names it: a FrameLayout
// and the resize mode it starts with; nothing is measured to an aspect ratio here.
package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout

class AspectRatioFrameLayout(context: Context) : FrameLayout(context) {
    companion object {
        /** RESIZE_MODE_FIT, the mode the layout starts in. */
        @JvmField val o = 0
    }
}
