package unnamed

import androidx.compose.material3.Text
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.videolan.libvlc.MediaPlayer
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.feature.player.VlcPlayerActivity

// The VLC screen's own pieces (its content lambda and video view factory are Java: PlayerContent, VideoLayoutFactory):
// the deferred seek, the resume save and clear, the bodies of its PlayerTask kinds and its button labels.

/** Kind 1: the deferred VOD seek; once the keys settle, seeks to the pending target and clears it. */
class ChannelFetchBlock(
    private val activity: VlcPlayerActivity, private val player: MediaPlayer, private val target: Long,
    completion: Continuation<*>?, kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(PlayerHelper.SEEK_SETTLE_MS)
        player.setTime(target)
        activity.pendingSeekState.value = null
    }
}

/** Saves the VLC screen's VOD position as the newest progress record under its key. */
class ResumeSaveTask(
    private val app: DalritixApp, private val key: String, private val activity: VlcPlayerActivity,
    private val position: Long, private val duration: Long, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = ChannelInfo(key, activity.titleState.value as String, activity.url, activity.poster, position, duration, System.currentTimeMillis())
        DataStoreKt.getDataStore(app).edit(RecordSaveTask(app.getPrefs(), record, null, 2.toByte()))
    }
}

/** The VLC screen's PlayerTask kinds: 0 looks up the saved position, 1 hides the overlay after a while. */
object VlcTasks {
    const val OVERLAY_MS = 5000L

    /** Kind 0: the player's time becomes the saved position, which startPlayback passes on as :start-time. */
    suspend fun lookupResume(activity: VlcPlayerActivity) {
        val key = activity.resumeKey ?: return
        val saved = AppServices.get().settings().getEntrySize(key)
        if (saved > 0) activity.mediaPlayer?.setTime(saved)
    }

    /** Kind 1. */
    suspend fun hideOverlay(activity: VlcPlayerActivity) {
        delay(OVERLAY_MS)
        activity.overlayStateHolder.value = false
    }
}

/** Clears the resume record of a VOD item that played to its end: the first commit's AppDataRefresh. */
class ClearResumeJob(private val app: DalritixApp, private val key: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppDataRefresh(app, key)()
}

/** The VLC screen's composable singletons: the labels of the error panel's two buttons. */
object PlayerSingletons {
    @JvmField val primaryLabel = ComposableLambda(-1716409536, false, { _: Any?, _: Any?, _: Any? -> Text("Retry") })
    @JvmField val secondaryLabel = ComposableLambda(-1370913119, false, { _: Any?, _: Any?, _: Any? -> Text("Close") })
}
