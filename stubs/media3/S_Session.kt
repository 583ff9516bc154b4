// Stand-in for Media3 session: MediaSession (SessionWrapper) with its builder (ServiceBuilder), implementation
// (SessionImpl), player wrapper (PlayerHolder), callback, commands and controller info, and the session bitmap loaders
// (BitmapLoader / ArtworkLoader, DataSourceBitmapLoader, CacheBitmapLoader and the display-size-limited loader).
// A session is registered by id in SESSIONS; controllers in the same process find it there.
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** MediaSession.ControllerInfo. */
class ControllerInfo(@JvmField val packageName: String, @JvmField val uid: Int)

/** SessionCommand (a custom command with its extras). */
class SessionCommand(@JvmField val customAction: String, @JvmField val customExtras: Bundle) {
    companion object {
        /** The command a bundle carries: its action under "1", its extras under "2". */
        @JvmStatic fun fromBundle(bundle: Bundle) = SessionCommand(bundle.getString("1") ?: "", bundle.getBundle("2") ?: Bundle.EMPTY)
    }
}

/** MediaSession.Callback: a controller is accepted unless onConnect says otherwise. */
interface SessionCallback {
    fun onConnect(session: SessionWrapper, controller: ControllerInfo): Boolean = true
}

/** The session's player wrapper. */
class PlayerHolder(@JvmField val player: MessageTemplate)

/** MediaSessionImpl: holds the player and relays its events to the connected controllers. */
class SessionImpl(@JvmField val id: String, player: MessageTemplate, @JvmField val callback: SessionCallback) {
    @JvmField var playerHolder = PlayerHolder(player)
    internal val controllers = CopyOnWriteArrayList<ApplierNode>()
    internal val relay = object : PlayerListener {
        override fun onPlaybackStateChanged(state: Int) = each { it.onPlaybackStateChanged(state) }
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = each { it.onPlayWhenReadyChanged(playWhenReady, reason) }
        override fun onIsPlayingChanged(isPlaying: Boolean) = each { it.onIsPlayingChanged(isPlaying) }
        override fun onPlayerError(error: androidx.media3.common.PlaybackException) = each { it.onPlayerError(error) }
        override fun onMediaItemTransition(item: PlayerState?, reason: Int) = each { it.onMediaItemTransition(item, reason) }
        override fun onVideoSizeChanged(size: VideoDimensions) = each { it.onVideoSizeChanged(size) }
        override fun onPlaybackParametersChanged(parameters: SpeedChange) = each { it.onPlaybackParametersChanged(parameters) }
        override fun onRenderedFirstFrame() = each { it.onRenderedFirstFrame() }
        private fun each(call: (PlayerListener) -> Unit) = controllers.forEach { c -> c.listeners.forEach(call) }
    }
    init { player.addListener(relay) }

    /** Swaps the session's player; controllers follow it from here on. */
    fun setPlayerHolder(old: PlayerHolder, new: PlayerHolder) {
        old.player.removeListener(relay)
        playerHolder = new
        new.player.addListener(relay)
    }
    fun release() {
        playerHolder.player.removeListener(relay)
        controllers.forEach { it.onSessionReleased() }
        controllers.clear()
    }
    companion object {
        /** The largest artwork bitmap the session asks its loader for. */
        @JvmField val BITMAP_SIZE = java.util.function.Supplier<Any> { 1024 }
    }
}

/** MediaSession. */
class SessionWrapper(@JvmField val context: Context, player: MessageTemplate, @JvmField val sessionActivity: PendingIntent?,
                     customLayout: Measurement?, buttonPreferences: Measurement?, itemButtons: Measurement?, callback: SessionCallback,
                     tokenExtras: Bundle, sessionExtras: Bundle, @JvmField val bitmapLoader: BitmapLoader) {
    @JvmField val impl = SessionImpl("", player, callback)
    init {
        synchronized(LOCK) {
            check(!SESSIONS.containsKey(impl.id)) { "Session ID must be unique. ID=${impl.id}" }
            SESSIONS[impl.id] = this
        }
    }
    fun getPlayer(): Repository = impl.playerHolder.player
    /** Sends a custom command to every connected controller. */
    fun sendCustomCommand(command: SessionCommand) = impl.controllers.forEach { it.onCustomCommand(command) }
    companion object {
        @JvmField val LOCK = Any()
        @JvmField val SESSIONS = HashMap<String, SessionWrapper>()
    }
}

/** MediaSession.Builder. */
class ServiceBuilder(@JvmField val player: MessageTemplate, context: Context) {
    @JvmField val context: Context = context
    @JvmField var callback: SessionCallback = object : SessionCallback {}
    @JvmField var sessionActivity: PendingIntent? = null
    @JvmField var built = false
    @JvmField var bitmapLoader: BitmapLoader? = null
    @JvmField var customLayout: Measurement? = null
    @JvmField var buttonPreferences: Measurement? = null
    @JvmField var itemButtons: Measurement? = null
    @JvmField var tokenExtras: Bundle = Bundle.EMPTY
    @JvmField var sessionExtras: Bundle = Bundle.EMPTY
    companion object { @JvmField val displaySizeCache = AtomicReference<DisplaySize?>() }
}

/** The bitmap size limits taken from the display (API 29). */
class DisplaySize(@JvmField val limits: IntArray)

/** A bitmap load in progress (ListenableFuture<Bitmap>). */
class BitmapFuture(@JvmField val future: CompletableFuture<Bitmap>) {
    fun get(): Bitmap = future.get()
}

/** The last load of CacheBitmapLoader: its key (URI, metadata or bytes) and result. */
class CachedLoad(key: Any, @JvmField val result: BitmapFuture) {
    @JvmField val uri: Any? = if (key is TrackMetadata) key.artworkUri else key as? Uri
    @JvmField val data: Any? = if (key is TrackMetadata) key.artworkData else key as? ByteArray
}

/** BitmapLoader; ArtworkLoader is the name the session's caching loader implements. */
interface BitmapLoader {
    fun getCachedBytes(data: ByteArray): BitmapFuture
    fun getCachedResource(uri: Uri): BitmapFuture
    fun getCachedResourceFor(metadata: TrackMetadata): BitmapFuture?
}
interface ArtworkLoader : BitmapLoader

/** DataSourceBitmapLoader's builder and the loader: decodes bytes or a URI's content, down-sampled to the size limit. */
class BitmapLoaderBuilder(@JvmField val context: Context) {
    @JvmField var maxBitmapSize = -1
    @JvmField var limitSize = false
}
class DefaultBitmapLoader(private val b: BitmapLoaderBuilder) : ArtworkLoader {
    private fun decode(bytes: ByteArray): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        if (b.limitSize && b.maxBitmapSize > 0) while (maxOf(bounds.outWidth, bounds.outHeight) / sample > b.maxBitmapSize) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("Could not decode image data")
    }
    private fun async(work: () -> Bitmap) = BitmapFuture(CompletableFuture.supplyAsync(work, pool))
    override fun getCachedBytes(data: ByteArray) = async { decode(data) }
    override fun getCachedResource(uri: Uri) = async {
        val source = ContextSourceConfig(b.context, HttpConfigSource().getConfig())
        try {
            source.open(uri)
            val out = java.io.ByteArrayOutputStream(); val buf = ByteArray(8192)
            while (true) { val n = source.read(buf, 0, buf.size); if (n <= 0) break; out.write(buf, 0, n) }
            decode(out.toByteArray())
        } finally { source.close() }
    }
    override fun getCachedResourceFor(metadata: TrackMetadata): BitmapFuture? =
        metadata.artworkData?.let { getCachedBytes(it) } ?: metadata.artworkUri?.let { getCachedResource(it) }
    private companion object { val pool = Executors.newSingleThreadExecutor { r -> Thread(r, "bitmap-loader").apply { isDaemon = true } } }
}

/** A loader whose bitmaps are scaled down to a size limit (the session's limit, or the display's on API 29). */
class CachedBitmapLoader(private val loader: BitmapLoader, private val maxSize: Int, kind: Byte) : ArtworkLoader {
    private fun limit(f: BitmapFuture) = BitmapFuture(f.future.thenApply { bmp ->
        val scale = maxSize.toFloat() / maxOf(bmp.width, bmp.height)
        if (scale >= 1f) bmp else Bitmap.createScaledBitmap(bmp, (bmp.width * scale).toInt().coerceAtLeast(1), (bmp.height * scale).toInt().coerceAtLeast(1), true)
    })
    override fun getCachedBytes(data: ByteArray) = limit(loader.getCachedBytes(data))
    override fun getCachedResource(uri: Uri) = limit(loader.getCachedResource(uri))
    override fun getCachedResourceFor(metadata: TrackMetadata) = loader.getCachedResourceFor(metadata)?.let { limit(it) }
}
class ScaledBitmapLoader(loader: BitmapLoader, displaySize: DisplaySize, kind: Byte) :
    ArtworkLoader by CachedBitmapLoader(loader, displaySize.limits.max(), kind)
