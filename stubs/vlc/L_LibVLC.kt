// Stand-in for LibVLC (org.videolan.libvlc): the engine, Media with its options, and a MediaPlayer that opens the
// URL over HTTP, plays with the clock, pauses, seeks, reports time and length and sends the player events.
package org.videolan.libvlc

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.net.HttpURLConnection
import java.net.URL
import org.videolan.libvlc.util.VLCVideoLayout

class LibVLC(val context: Context, options: List<String>?) {
    val options: List<String> = options.orEmpty().toList()
    var released = false
        private set

    fun release() { released = true }
}

class Media(val libVLC: LibVLC, val uri: Uri) {
    val options = ArrayList<String>()
    var hwDecoderEnabled = false
        private set

    fun setHWDecoderEnabled(enabled: Boolean, force: Boolean) { hwDecoderEnabled = enabled }
    fun addOption(option: String) { options += option }
    fun release() {}
}

class MediaPlayer(val libVLC: LibVLC) {
    class Event(@JvmField val type: Int, private val buffering: Float = 0f) {
        fun getBuffering() = buffering

        companion object {
            const val Opening = 0x102
            const val Buffering = 0x103
            const val Playing = 0x104
            const val Paused = 0x105
            const val Stopped = 0x106
            const val EndReached = 0x109
            const val EncounteredError = 0x10a
        }
    }

    fun interface EventListener { fun onEvent(event: Event) }

    private val main = Handler(Looper.getMainLooper())
    private var listener: EventListener? = null
    private var uri: Uri? = null
    private var options: List<String> = emptyList()
    private var generation = 0
    private var playing = false
    private var baseTime = 0L
    private var startedAt = 0L
    private var length = 0L
    var vlcVout: VLCVideoLayout? = null
        private set

    fun setEventListener(listener: EventListener?) { this.listener = listener }

    fun setMedia(media: Media?) {
        stopInternal()
        uri = media?.uri
        options = media?.options.orEmpty().toList()
        baseTime = options.lastOrNull { it.startsWith(":start-time=") }?.substringAfter('=')?.toDoubleOrNull()?.let { (it * 1000).toLong() } ?: 0L
        length = 0L
    }

    /**
     * The display metrics and the subtitle and texture flags are ignored, and nothing is drawn,
     * unlike LibVLC, which renders video into the layout.
     */
    fun attachViews(layout: VLCVideoLayout, dm: Any?, subtitles: Boolean, textureView: Boolean) { vlcVout = layout; layout.player = this }
    fun detachViews() { vlcVout?.player = null; vlcVout = null }

    fun isPlaying() = playing

    /** Opens the media the first time (buffering, then playing or an error); later calls resume. */
    fun play() {
        val target = uri ?: return
        if (playing || startedAt == -2L) return
        if (startedAt == -1L) { resume(); return }
        val gen = ++generation
        startedAt = -2
        send(Event(Event.Opening))
        send(Event(Event.Buffering, 0f))
        // Unlike LibVLC, which decodes the stream natively, this stub only makes an HTTP request:
        // a 2xx reply starts clock-driven playback, with its length taken from the
        // X-Content-Duration header in seconds, and anything else sends EncounteredError.
        Thread {
            val result = runCatching {
                val c = URL(target.toString()).openConnection() as HttpURLConnection
                c.connectTimeout = 10_000; c.readTimeout = 10_000
                try { c.responseCode to c.getHeaderField("X-Content-Duration") } finally { c.disconnect() }
            }
            main.post {
                if (gen != generation) return@post
                val (code, duration) = result.getOrNull() ?: (-1 to null)
                if (code !in 200..299) { startedAt = 0; send(Event(Event.EncounteredError)); return@post }
                length = duration?.toDoubleOrNull()?.let { (it * 1000).toLong() } ?: 0L
                send(Event(Event.Buffering, 100f))
                resume()
            }
        }.apply { isDaemon = true }.start()
    }

    private fun resume() {
        playing = true
        startedAt = SystemClock.uptimeMillis()
        scheduleEnd()
        send(Event(Event.Playing))
    }

    fun pause() {
        if (!playing) return
        baseTime = getTime()
        playing = false
        startedAt = -1
        generation++
        send(Event(Event.Paused))
    }

    fun stop() {
        if (uri == null) return
        stopInternal()
        send(Event(Event.Stopped))
    }

    private fun stopInternal() {
        generation++
        if (playing || startedAt < 0) baseTime = getTime()
        playing = false
        startedAt = 0
    }

    fun getTime(): Long {
        // The time comes from the uptime clock rather than from decoding as in LibVLC, and is
        // capped at the length when one is known.
        val t = if (playing) baseTime + SystemClock.uptimeMillis() - startedAt else baseTime
        return if (length > 0) t.coerceAtMost(length) else t
    }

    fun getLength() = length

    fun setTime(time: Long) {
        baseTime = time.coerceAtLeast(0)
        if (playing) { generation++; startedAt = SystemClock.uptimeMillis(); scheduleEnd() }
    }

    private fun scheduleEnd() {
        if (length <= 0) return
        val gen = generation
        main.postDelayed({
            if (gen == generation && playing) { baseTime = length; playing = false; startedAt = 0; send(Event(Event.EndReached)) }
        }, (length - baseTime).coerceAtLeast(0))
    }

    private fun send(event: Event) {
        val l = listener ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) l.onEvent(event) else main.post { listener?.onEvent(event) }
    }

    fun release() { stopInternal(); listener = null; detachViews(); uri = null }
}
