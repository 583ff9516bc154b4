// Stand-in for LibVLC's VLCVideoLayout: the view the player draws into; it draws nothing here.
package org.videolan.libvlc.util

import android.content.Context
import android.widget.FrameLayout
import org.videolan.libvlc.MediaPlayer

class VLCVideoLayout(context: Context) : FrameLayout(context) {
    /** The player whose views are attached here. */
    internal var player: MediaPlayer? = null

    /** What the view shows, as text: whether the player plays, its time and length. */
    override fun getContentDescription(): CharSequence? = player?.let { p ->
        fun time(ms: Long) = if (ms <= 0) "--" else "%d:%02d".format(ms / 60_000, ms / 1000 % 60)
        "VLCVideoLayout: ${if (p.isPlaying()) "playing" else "not playing"} · ${time(p.getTime())} / ${time(p.getLength())}"
    }
}
