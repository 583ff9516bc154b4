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

/** MediaController as the saved state of a suspend function names it (PlaybackOverlay.controller). */
interface PlaybackController

class ApplierNode internal constructor(@JvmField val looper: Looper) : PlayerHandle, Repository, PlaybackController {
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

/** PlayerView: holds the player it shows, its resize mode and whether the built-in controller (nq2) is used. As Media3's
 *  does, it shows the controller indefinitely while the player is idle, ended or paused, and else for its timeout; a tap
 *  shows or hides it; the controller's visibility reaches the app's ControllerVisibilityListener (binding). */
class ControlsView(context: Context) : FrameLayout(context) {
    private var player: ApplierNode? = null
    private var resizeMode = 0
    private var useController = true
    /** PlayerView's ComponentListener: the player's changes, and the controller's visibility. */
    private val componentListener = VisibilityListenerImpl(this)
    @JvmField val controller = nq2(context).also { addView(it); it.visibilityListeners.add(componentListener) }
    /** setControllerVisibilityListener's listener. */
    @JvmField var binding: ControlsBinding? = null
    init { isClickable = true }
    fun setPlayer(player: ApplierNode?) {
        this.player?.removeListener(componentListener)
        this.player = player
        player?.addListener(componentListener)
        maybeShowController(false)
    }
    fun getPlayer() = player
    fun setResizeMode(mode: Int) { resizeMode = mode }
    fun getResizeMode() = resizeMode
    fun setUseController(use: Boolean) {
        if (useController == use) return
        useController = use
        isClickable = use
        if (!use) controller.hide()
        refresh()
    }
    fun getUseController() = useController
    fun setControllerVisibilityListener(listener: ControlsBinding?) { binding = listener }
    /** What the view shows, as text: the item's title, the player's state, its position and duration. */
    override fun getContentDescription(): CharSequence? = player?.let { p ->
        val state = listOf("idle", "buffering", "ready", "ended").getOrElse(p.playbackState() - 1) { "idle" }
        fun time(ms: Long) = if (ms < 0) "--" else "%d:%02d".format(ms / 60_000, ms / 1000 % 60)
        "ControlsView: ${p.currentMediaItem()?.metadata?.title ?: ""} · $state${if (p.isPlaying()) ", playing" else ""} · " +
            "${time(p.getCurrentPosition())} / ${time(p.getDuration())} · " +
            listOf("fit", "fixed width", "fixed height", "fill", "zoom").getOrElse(resizeMode) { "resize mode $it" }
    }
    /** updateContentDescription: the description is read from the player and controller when asked, so the view is redrawn. */
    fun refresh() { invalidate() }
    /** hideController. */
    fun hide() { controller.hide() }
    /** A tap toggles the controller: shown (for its timeout) when it is not fully visible, else hidden. */
    override fun performClick(): Boolean {
        super.performClick()
        if (!useController || player == null) return false
        if (!controller.isFullyVisible()) maybeShowController(true) else controller.hide()
        return true
    }
    internal fun maybeShowController(forced: Boolean) {
        if (!useController) return
        val wasShowingIndefinitely = controller.isFullyVisible() && controller.getShowTimeoutMs() <= 0
        val indefinitely = shouldShowControllerIndefinitely()
        if (forced || wasShowingIndefinitely || indefinitely) {
            controller.setShowTimeoutMs(if (indefinitely) 0 else SHOW_TIMEOUT_MS)
            controller.show()
        }
    }
    private fun shouldShowControllerIndefinitely(): Boolean {
        val p = player ?: return true
        val state = p.playbackState()
        return state == 1 || state == 4 || !p.getPlayWhenReady()
    }

    companion object {
        /** PlayerView's default controller timeout. */
        const val SHOW_TIMEOUT_MS = 5000
    }
}

/** PlayerControlView.VisibilityListener. */
interface VisibilityListener

/** PlayerView's ComponentListener: a player change re-decides whether the controller shows; its visibility changes are
 *  told to the view by the controller's animator (PlayerControlsAnimator.updateState). */
class VisibilityListenerImpl(@JvmField val controlsView: ControlsView) : VisibilityListener, PlayerListener {
    override fun onPlaybackStateChanged(state: Int) = controlsView.maybeShowController(false)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = controlsView.maybeShowController(false)
}

/** PlayerView.ControllerVisibilityListener (the activity's is ControlsBindingLambda). */
interface ControlsBinding

/** PlayerControlView as its animator's listener names it (the controller, nq2). */
open class PlayerView(context: Context) : FrameLayout(context)

/** PlayerControlView: the controller, shown and hidden by its layout manager (PlayerControlsAnimator) with the animations,
 *  and hidden by itself showTimeoutMs after it was shown (0: it stays). */
class nq2(context: Context) : PlayerView(context) {
    @JvmField val visibilityListeners = CopyOnWriteArrayList<VisibilityListener>()
    private var showTimeoutMs = ControlsView.SHOW_TIMEOUT_MS
    private val layoutManager = PlayerControlsAnimator(this)
    fun getShowTimeoutMs() = showTimeoutMs
    fun setShowTimeoutMs(ms: Int) {
        showTimeoutMs = ms
        if (isFullyVisible()) layoutManager.scheduleAutoHide()
    }
    /** All bars shown (the animator's state 0). */
    fun isFullyVisible() = layoutManager.state.toInt() == 0 && visibility == VISIBLE
    fun show() {
        if (visibility != VISIBLE) visibility = VISIBLE
        layoutManager.toggleControls()
    }
    /** PlayerControlViewLayoutManager.hide: nothing while hiding or hidden; else the progress bar or all bars go. */
    fun hide() {
        val m = layoutManager
        if (m.state.toInt() == 3 || m.state.toInt() == 2) return
        m.cancelHideCallbacks()
        when {
            !m.autoHideEnabled -> m.updateState(2)
            m.state.toInt() == 1 -> m.slideSet.start()
            else -> m.hideSet.start()
        }
    }
}
