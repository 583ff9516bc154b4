package unnamed

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.dalritix.app.feature.player.PlayerActivity
import tv.dalritix.app.feature.player.VlcPlayerActivity

// The jobs the ExoPlayer screen starts.

/** Saves a VOD position as the newest progress record under its key. */
class SavePositionTask(
    private val activity: PlayerActivity, private val key: String, private val title: String, private val url: String,
    private val position: Long, private val duration: Long, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = ChannelInfo(key, title, url, activity.posterUrl, position, duration, System.currentTimeMillis())
        val store = AppServices.get().settings()
        DataStoreKt.getDataStore(store.app).edit(RecordSaveTask(store, record, null, 2.toByte()))
    }
}

/** Kind 5: the channel's now / next programme titles from its short EPG. */
class ChannelLoadTask(
    private val activity: PlayerActivity, private val item: StreamItem, private val source: NavState,
    completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val epg = try {
            AppServices.get().repository().getShortEpg(source as Channel, item.id, 4)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        val now = System.currentTimeMillis()
        val onAir = epg.indexOfFirst { it.start <= now && now < it.end }
        activity.currentProgram.value = epg.getOrNull(onAir)?.title
        activity.nextProgram.value = (if (onAir >= 0) epg.getOrNull(onAir + 1) else epg.firstOrNull { it.start > now })?.title
    }
}

/** The deferred VOD seek: once the keys settle, seeks the item to the pending target. */
class PlayerHelper(
    private val activity: PlayerActivity, private val player: ApplierNode, private val index: Int, private val target: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SEEK_SETTLE_MS)
        player.seekTo(index, target)
        activity.seekPosition.value = null
        activity.seeking.value = false
    }

    companion object {
        const val SEEK_SETTLE_MS = 600L
    }
}

/**
 * Kind 25: the touch live banner after a channel switch; kind 26: VOD items set at the saved position. On the VLC screen,
 * kind 0: the resume lookup; kind 1: the overlay's auto-hide.
 */
class PlayerTask private constructor(private val activity: PlayerActivity?, private val vlc: VlcPlayerActivity?, private val target: Any?,
                                     private val kind: Byte) : LoweredTask() {
    constructor(activity: PlayerActivity, target: Any?, completion: Continuation<*>?, kind: Byte) : this(activity, null, target, kind)
    constructor(activity: VlcPlayerActivity, completion: Continuation<*>?, kind: Byte) : this(null, activity, null, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> VlcTasks.lookupResume(vlc!!)
            1 -> VlcTasks.hideOverlay(vlc!!)
            25 -> {
                if ((activity!!.switchCount.value as Int) == 0) return
                val banner = target as androidx.compose.runtime.MutableState<Any?>
                banner.value = true
                delay(BANNER_MS)
                banner.value = false
            }
            else -> {
                val player = target as ApplierNode
                val key = activity!!.resumeKey
                val saved = if (key == null) 0L else AppServices.get().settings().getEntrySize(key)
                player.setMediaItems(activity.buildMediaItems(), activity.sourceIndex, if (saved > 0) saved else C_TIME_UNSET)
                player.prepare()
                player.setPlayWhenReady(true)
            }
        }
    }

    companion object {
        const val BANNER_MS = 4000L
    }
}

/** A live retry after the given delay: kind 1 after an error, kind 0 after the stream ended; rejoins at the live edge. */
class RetryTask(private val delayMs: Long, private val activity: PlayerActivity, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        execute()
    }

    /** The retry itself, without the wait (also posted as DispatchRunnable kind 4). */
    fun execute() {
        val player = activity.player ?: return
        player.seekToDefaultPosition()
        player.prepare()
        player.setPlayWhenReady(true)
    }
}
