package unnamed

import android.os.SystemClock
import androidx.datastore.preferences.core.edit
import androidx.media3.common.PlaybackException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import java.net.HttpURLConnection
import java.net.URL
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.feature.player.PlaybackService

// PlaybackService's own pieces besides the monitors: its analytics listener, the codec-selector choices and session
// callback (ChartStyle), the live resync shared with the activity (PlaybackReporter), the error backoff, and the
// two-argument callback shape of PlaybackEventHandler.

interface TwoArgFunction : Function2<Any?, Any?, Any?>

object Util {
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
object EqualityHelper { @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b }
object StringHelpers {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun replaceAll(text: String, old: String, new: String) = text.replace(old, new)
}

/** The shared configuration Constants.DEFAULT holds. */
class Config(@JvmField val flags: Int)

/** Records a channel that plays with software video from now on (kind 8): channel -> time in the name table. */
class ChannelSwitchJob(private val channelId: String, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = DataStoreKt.getDataStore(DalritixApp.instance).edit { prefs ->
        val table = AppStateRepository.parseNameMap(prefs[PrefKeys.NAME_TABLE]) + (channelId to System.currentTimeMillis())
        prefs[PrefKeys.NAME_TABLE] = table.entries.joinToString("\n") { "${it.key}\t${it.value}" }
    }
}

/** The launcher PlaybackEventHandler starts its jobs with. */
class JobLauncher : CoroutineBuilders()

/** Until when (elapsedRealtime) a player error is taken as part of a recovery rather than shown. */
object ErrorBackoff {
    @JvmField @Volatile var until = 0L
}

/** The codec selector wrapper the renderers factory takes (kind 18), over the default or the software-first selector. */
class SourceFactoryHolder(@JvmField val selector: Any, @JvmField val kind: Byte)

object ChartStyle {
    /** The session callback: every controller of this app is accepted. */
    @JvmField val DEFAULT_CALLBACK: SessionCallback = object : SessionCallback {}
    /** The software-first codec selector a rebuilt player uses after hardware video decoding fell behind. */
    @JvmField val CUSTOM_FACTORY: Any = SourceFactoryHolder(FactoryDefaults.DEFAULT, 1.toByte())
    /** The spring the selection handle moves with: spring() with its defaults. */
    @JvmField val defaultSpec = DispatchHelper.spring(0f, 0f, null, 7)
    /** DataStore's Serializer.writeTo for the preferences file (the real PreferencesSerializer). */
    suspend fun writeTo(content: Any?, output: java.io.OutputStream) {
        val sink = output.sink().buffer()
        androidx.datastore.preferences.core.PreferencesSerializer.writeTo(content as androidx.datastore.preferences.core.Preferences, sink)
        sink.flush()
    }
}

/** A live resync: the current item is loaded afresh; the activity ignores the item transition this causes for 5 s. */
object PlaybackReporter {
    @JvmField @Volatile var lastPath: String? = null
    @JvmField @Volatile var lastTimeMs = 0L
    @JvmField @Volatile var lastResyncAt = 0L
    @JvmStatic fun resync(player: Any, reason: String) {
        val engine = player as PlayerEngine
        val item = engine.getCurrentMediaItem() ?: return
        lastPath = item.source?.uri?.path
        lastTimeMs = SystemClock.elapsedRealtime(); lastResyncAt = lastTimeMs
        DiagReporter.reportRateLimited(30000L, "resync", "resync", DiagReporter.queryParam(reason, "why") + DiagReporter.queryParam(item.id, "ch"))
        val index = engine.getCurrentMediaItemIndex()
        val items = (0 until engine.getMediaItemCount()).map { engine.getMediaItemAt(it) }
        engine.setMediaItems(items, index, C_TIME_UNSET)
        engine.prepare()
    }
}

/** The live-sync tables per channel key: configured target latency, last stream fetch end (elapsedRealtime ms), the latency model. */
object ChannelTimestamps {
    @JvmField val targetLatency = java.util.concurrent.ConcurrentHashMap<String, Long>()
    @JvmField val fetchTimes = java.util.concurrent.ConcurrentHashMap<String, Long>()
    @JvmField val latencyModel = LatencyModel()
}
/** The latency estimate of a channel: its configured target, raised to the last seen fetch gap once known. */
class LatencyModel {
    fun estimate(baseMs: Long, nowMs: Long, key: String): Long {
        val fetched = ChannelTimestamps.fetchTimes[key] ?: return baseMs
        return maxOf(baseMs, nowMs - fetched)
    }
}

/** ChannelRefreshJob of a tracker: a live channel that buffers while it should play has its stream fetched once; when
 *  the server answers, the fetch end (elapsedRealtime) goes into the live-sync table. The tracker may refresh again after. */
class LiveChannelRefresh(private val tracker: PlaybackTracker, private val key: String) {
    suspend fun run() {
        try {
            val uri = tracker.player.getCurrentMediaSource()?.uri ?: return
            val answered = withContext(Dispatchers.IO) {
                runCatching {
                    (URL(uri.toString()).openConnection() as HttpURLConnection).run {
                        connectTimeout = 5000; readTimeout = 5000
                        try { responseCode in 200..299 } finally { disconnect() }
                    }
                }.getOrDefault(false)
            }
            if (answered) ChannelTimestamps.fetchTimes[key] = SystemClock.elapsedRealtime()
        } finally {
            tracker.handler.post { tracker.refreshPending = false }
        }
    }
}

/** The session's live-sync state: released with the player. */
object ActiveSession {
    /** Forgets one channel's tables, or all when null. */
    fun clear(key: String?) {
        if (key == null) { ChannelTimestamps.targetLatency.clear(); ChannelTimestamps.fetchTimes.clear() }
        else { ChannelTimestamps.targetLatency.remove(key); ChannelTimestamps.fetchTimes.remove(key) }
    }
}

/** The service's analytics listener: load latency into the QoE collector, errors to diagnostics. */
class ServiceEventListener(private val service: PlaybackService) : PlaybackEventListener {
    override fun onLoadCompleted(eventTime: EventTime, bytesLoaded: Long, loadDurationMs: Long) {
        val stats = service.sourceTracker ?: return
        stats.latency = loadDurationMs / 1000.0
        val offset = (service.mediaSession?.getPlayer() as? PlayerEngine)?.getCurrentLiveOffset() ?: C_TIME_UNSET
        stats.liveOffset = if (offset == C_TIME_UNSET) Double.NaN else offset / 1000.0
    }
    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        val item = (service.mediaSession?.getPlayer() as? PlayerEngine)?.getCurrentMediaItem()
        DiagReporter.reportRateLimited(30000L, "perr", "perr" + error.errorCode, DiagReporter.queryParam(error.errorCode, "code") +
            DiagReporter.queryParam(item?.id, "ch") + DiagReporter.queryParam(if (service.tunneling) 1 else 0, "tun"))
    }
}
