// Stand-in for Media3's MediaController (ApplierNode) with its implementation (PlaybackInfo, "core"), the future that
// buildAsync returns (ControllerFuture, typed PlayerListener by the activity) and PlayerView (ControlsView). A controller
// connects to the session that its service registered in SessionWrapper.SESSIONS and drives the session's current player.
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** MediaControllerImpl: the connection state and the queries that need a connection. */
class PlaybackInfo internal constructor(private val controller: ApplierNode) {
    internal var session: SessionWrapper? = null
    fun isReady() = session != null
    fun hasNext() = controller.player()?.hasNextMediaItem() == true
    fun hasPrevious() = controller.player()?.hasPreviousMediaItem() == true
    fun currentLiveOffset() = controller.player()?.getCurrentLiveOffset() ?: C_TIME_UNSET
}

/** MediaController. */
/** What the activity calls on its player when it drops it. */
interface PlayerHandle { fun stop(); fun release() }

class ApplierNode internal constructor(@JvmField val looper: Looper) : PlayerHandle, Repository {
    @JvmField val core = PlaybackInfo(this)
    @JvmField val window = PlaybackTimeline.Window()
    internal val listeners = CopyOnWriteArrayList<PlayerListener>()
    /** MediaController.Listener.onCustomCommand: the session's custom commands (tv.dalritix.REBIND_SURFACE) arrive here. */
    @JvmField var onCustomCommand: ((SessionCommand) -> Unit)? = null

    internal fun player(): MessageTemplate? = core.session?.impl?.playerHolder?.player
    fun verifyThread() = check(Looper.myLooper() == looper) { "MediaController method is called from a wrong thread" }

    internal fun onCustomCommand(command: SessionCommand) { onCustomCommand?.invoke(command) }
    internal fun onSessionReleased() { core.session = null }

    fun addListener(listener: PlayerListener) { listeners.add(listener) }
    fun removeListener(listener: PlayerListener) { listeners.remove(listener) }
    override fun release() { verifyThread(); core.session?.impl?.controllers?.remove(this); core.session = null; listeners.clear() }

    fun play() { verifyThread(); player()?.play() }
    fun pause() { verifyThread(); player()?.pause() }
    fun prepare() { verifyThread(); player()?.prepare() }
    override fun stop() { verifyThread(); player()?.stop() }
    fun setPlayWhenReady(play: Boolean) { verifyThread(); player()?.setPlayWhenReady(play) }
    fun setMediaItem(item: PlayerState) { verifyThread(); player()?.setMediaItem(item) }
    fun setMediaItems(items: List<*>, startIndex: Int, startPositionMs: Long) { verifyThread(); player()?.setMediaItems(items, startIndex, startPositionMs) }
    fun seekTo(positionMs: Long) { verifyThread(); player()?.seekTo(positionMs) }
    fun seekTo(index: Int, positionMs: Long) { verifyThread(); player()?.seekTo(index, positionMs) }
    fun seekToDefaultPosition() { verifyThread(); player()?.seekToDefaultPosition() }
    fun seekToNext() { verifyThread(); player()?.seekToNext() }
    fun seekToPrevious() { verifyThread(); player()?.seekToPrevious() }

    fun isPlaying() = player()?.isPlaying() == true
    override fun getPlayWhenReady() = player()?.getPlayWhenReady() == true
    fun playbackState() = player()?.getPlaybackState() ?: 1
    fun currentMediaItem(): PlayerState? = player()?.getCurrentMediaItem()
    fun currentMediaItemIndex() = player()?.getCurrentMediaItemIndex() ?: 0
    override fun getMediaItemCount() = player()?.getMediaItemCount() ?: 0
    /** A controller holds no analytics listeners. */
    override fun removeEventListener(listener: PlaybackEventListener) {}
    override fun getTracks(): TracksInfo = player()?.getTracks() ?: PlayerTracks.EMPTY
    override fun getSelectionParameters(): SelectionParameters = player()?.getSelectionParameters() ?: TrackParameters.DEFAULT
    override fun setSelectionParameters(parameters: SelectionParameters) { verifyThread(); player()?.setSelectionParameters(parameters) }
    override fun getPlaybackParameters() = player()?.getPlaybackParameters() ?: SpeedChange(1f, 1f)
    override fun setPlaybackParameters(parameters: SpeedChange) { verifyThread(); player()?.setPlaybackParameters(parameters) }
    fun currentTimeline() = player()?.getCurrentTimeline() ?: PlaybackTimeline(emptyList())
    fun getCurrentPosition() = player()?.getCurrentPosition() ?: 0L
    fun getDuration() = player()?.getDuration() ?: C_TIME_UNSET
    fun bufferedPosition() = player()?.getBufferedPosition() ?: 0L
    fun videoSize() = player()?.getVideoSize() ?: VideoDimensions.UNKNOWN

    companion object {
        /** MediaController.releaseFuture: cancels a pending connection, or releases the connected controller. */
        @JvmStatic fun release(future: PlayerListener) {
            val f = future as ControllerFuture
            if (!f.cancel(false)) f.get().release()
        }
        /** MediaController.Builder(context, SessionToken(context, service)).buildAsync(): starts the service and connects
         *  to its session once it is registered (checked on the calling looper). */
        @JvmStatic fun buildAsync(context: Context, service: ComponentName): ControllerFuture {
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val future = ControllerFuture(ApplierNode(looper))
            context.startService(Intent().setComponent(service))
            val handler = Handler(looper)
            handler.post(object : Runnable {
                override fun run() {
                    if (future.isCancelled) return
                    val session = synchronized(SessionWrapper.LOCK) { SessionWrapper.SESSIONS[""] }
                    if (session == null) { handler.postDelayed(this, 20L); return }
                    val info = ControllerInfo(context.packageName, android.os.Process.myUid())
                    if (!session.impl.callback.onConnect(session, info)) return future.fail()
                    future.controller.core.session = session
                    session.impl.controllers.add(future.controller)
                    future.complete()
                }
            })
            return future
        }
    }
}

/** ListenableFuture<MediaController>. */
class ControllerFuture internal constructor(internal val controller: ApplierNode) : PlayerListener, Future<ApplierNode> {
    private var state = 0 // 0 pending, 1 done, 2 cancelled, 3 rejected
    private val callbacks = ArrayList<Pair<Runnable, Executor>>()
    internal fun complete() { state = 1; callbacks.forEach { (r, e) -> e.execute(r) }; callbacks.clear() }
    internal fun fail() { state = 3; callbacks.forEach { (r, e) -> e.execute(r) }; callbacks.clear() }
    fun addListener(listener: Runnable, executor: Executor) { if (state == 0) callbacks.add(listener to executor) else executor.execute(listener) }
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean { if (state != 0) return false; state = 2; callbacks.clear(); return true }
    override fun isCancelled() = state == 2
    override fun isDone() = state != 0
    override fun get(): ApplierNode = when (state) {
        1 -> controller
        2 -> throw java.util.concurrent.CancellationException()
        3 -> throw java.util.concurrent.ExecutionException(SecurityException("Session rejected the connection"))
        else -> throw IllegalStateException("Controller not connected yet")
    }
    override fun get(timeout: Long, unit: TimeUnit) = get()
}

/** PlayerView: holds the player it shows, its resize mode and whether the built-in controller is used. */
class ControlsView(context: Context) : FrameLayout(context) {
    private var player: ApplierNode? = null
    private var resizeMode = 0
    private var useController = true
    fun setPlayer(player: ApplierNode?) { this.player = player }
    fun getPlayer() = player
    fun setResizeMode(mode: Int) { resizeMode = mode }
    fun getResizeMode() = resizeMode
    fun setUseController(use: Boolean) { useController = use }
    fun getUseController() = useController
    /** What the view shows, as text: the item's title, the player's state, its position and duration. */
    override fun getContentDescription(): CharSequence? = player?.let { p ->
        val state = listOf("idle", "buffering", "ready", "ended").getOrElse(p.playbackState() - 1) { "idle" }
        fun time(ms: Long) = if (ms < 0) "--" else "%d:%02d".format(ms / 60_000, ms / 1000 % 60)
        "ControlsView: ${p.currentMediaItem()?.metadata?.title ?: ""} · $state${if (p.isPlaying()) ", playing" else ""} · " +
            "${time(p.getCurrentPosition())} / ${time(p.getDuration())} · " +
            listOf("fit", "fixed width", "fixed height", "fill", "zoom").getOrElse(resizeMode) { "resize mode $it" }
    }
    /** hideController: this stand-in draws no controller, so there is nothing on screen to hide. */
    fun hide() {}
}
