// Stand-in for LibVLC's VLCVideoLayout: the view the player draws into; it draws nothing here.
package org.videolan.libvlc.util

import android.content.Context
import android.widget.FrameLayout

class VLCVideoLayout(context: Context) : FrameLayout(context)
