// Stand-in for the Media3 and media-compat internals that the R8-merged MediaBridge, TaggedStateHolder and
// DispatchRunnable copy: MediaCodecAudioRenderer's audio-sink listener side and its event dispatcher tasks, Format
// (MetadataInfo), RendererCapabilities (CapabilityFlags), Log (CharClassifier), AnalyticsListener.Events, the extension
// extractor loader, MediaControllerImplBase's binder side, HLS playlists filtered by stream keys, MediaBrowserCompat's
// connection, MediaBrowserServiceCompat's connection record and MediaSessionManager's caller info.
package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.util.Log
import kotlin.coroutines.intrinsics.intercepted
import android.util.SparseBooleanArray
import java.lang.reflect.Constructor

/** Log. */
object CharClassifier {
    @JvmStatic fun isWhitespace(c: Char) = c.isWhitespace()
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun logWarning(tag: String, message: String) = warn(tag, message)
    @JvmStatic fun warn(tag: String, message: String, e: Throwable?) { Log.w(tag, message, e) }
    @JvmStatic fun error(tag: String, message: String, e: Throwable?) { Log.e(tag, message, e) }
    /** Continuation.intercepted() (the same renamed class holds it). */
    @JvmStatic fun intercepted(c: kotlin.coroutines.Continuation<Any?>) = c.intercepted()
}

/** Util's platform line read before locale work (the device). */
object PlatformUtil { @JvmField val NAME: String = Build.DEVICE ?: "" }

object MimeTypeUtil { @JvmStatic fun isImage(mimeType: String?) = mimeType?.startsWith("image/") == true }

/** RendererCapabilities.create: the support flags or'ed together. */
object CapabilityFlags {
    @JvmStatic fun of(format: Int, adaptive: Int, tunneling: Int, hardwareAcceleration: Int) = format or adaptive or tunneling or hardwareAcceleration
}

/** Format, as far as track names read it. */
class MetadataInfo(@JvmField val mimeType: String?, @JvmField val language: String?, @JvmField val label: String?, @JvmField val roleFlags: Int)

/** AudioSink.Listener and the other listener shapes MediaBridge serves. */
interface AudioSinkListener {
    fun onIdChanged(id: Int)
    fun onSkipSilenceChanged(skipSilenceEnabled: Boolean)
    fun onPositionAdvancing(bufferSize: Long)
    fun onDiscontinuity()
    fun onBufferFull()
    fun onBufferEmptying()
    fun onUnderrun(loadControlBuffer: Int, codecReleaseTime: Long, totalBufferedDurationMs: Long)
    fun onTrackInitialized(config: TrackConfig)
    fun onTrackReleased(config: TrackConfig)
    fun onRefreshRequested()
    fun onSinkError(audioSinkError: Exception)
    fun onSilenceSkipped()
}
/** Both callbacks do nothing unless overridden (like Media3's listener defaults), so implementers that are other
 *  callbacks too (StateApplier, a controller task) need not name them. */
interface StateListener { fun onCodeReported(code: Int) {}; fun onStateReported(state: Int) {} }
interface TrackListener { fun onProgress(index: Int, fraction: Float) }
interface Combiner { fun combine(msg1: Any?, msg2: Any?): Any? }
fun interface Mapper { fun apply(value: Any?): Any? }

/** AudioSink.AudioTrackConfig. */
class TrackConfig(@JvmField val encoding: Int, @JvmField val sampleRate: Int, @JvmField val channelConfig: Int, @JvmField val tunneling: Boolean)

/** AudioRendererEventListener, which the renderer's event dispatcher (a TaggedStateHolder of handler and listener) calls. */
interface AudioEvents {
    fun onAudioSessionIdChanged(id: Int) {}
    fun onSkipSilenceEnabledChanged(enabled: Boolean) {}
    fun onAudioPositionAdvancing(playoutStartSystemTimeMs: Long) {}
    fun onAudioUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {}
    fun onAudioTrackInitialized(config: TrackConfig) {}
    fun onAudioTrackReleased(config: TrackConfig) {}
    fun onAudioSinkError(error: Exception) {}
}
/** The renderer's wake-up hook: the player sleeps while an offloaded buffer is full. */
class SleepingOwner { @JvmField @Volatile var sleeping = false }
class WakeupHandle(@JvmField val owner: SleepingOwner) { fun wakeUp() { owner.sleeping = false } }

/** The audio session tracker of API 35 (update), also MediaBrowserServiceCompat's connection record (service, connection). */
open class SessionTracker(@JvmField val service: BrowserService?, @JvmField val connection: AtomicCounter?) {
    @JvmField var sessionId = 0
    fun update(id: Int) { sessionId = id }
}
class BrowserService {
    @JvmField val clients = BinderRegistry()
    /** The connected clients by binder (the same registry), and the records of clients that asked before connecting. */
    @JvmField val connections = clients
    @JvmField val pendingConnections = ArrayList<SessionTracker>()
}
class BinderRegistry : HashMap<IBinder, Any>()
/** Also AndroidSVG's CSS RuleSet (items: its rules, PathElements; push: addAll), as SvgDrawable reads a document's rules. */
class AtomicCounter(@JvmField val messenger: Any?) {
    @JvmField var items: ArrayList<Any?>? = null
    fun push(rules: AtomicCounter) {
        val added = rules.items ?: return
        (items ?: ArrayList<Any?>(added.size).also { items = it }).addAll(added)
    }
    /** Also a layer's canvas (StateActionHandler): the translation drawing moves by. */
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    fun translate(x: Float, y: Float, flags: Long) { translationX += x; translationY += y }
}

/** AnalyticsListener.EventTime's base and AnalyticsListener.Events' flags. */
open class Player
class EventFlags(@JvmField val flags: SparseBooleanArray) { fun flagAt(i: Int) = flags.keyAt(i) }

/** DefaultExtractorsFactory's extension loader: the extension extractor's constructor, when the class is present. */
fun interface ConstructorSupplier { @Throws(ClassNotFoundException::class, NoSuchMethodException::class) fun getConstructor(): Constructor<*>? }
interface ContainerExtractor

/** MediaControllerImplBase's binder side: the session binder it flushes commands to. */
interface SessionBinder : IInterface { @Throws(RemoteException::class) fun flushCommandQueue(caller: Any?) }
class ControllerImpl(@JvmField val stub: Any?) { @JvmField var session: SessionBinder? = null }

/** A callback posted on the holder's handler (TaggedRunnable kind 3 runs it). */
fun interface PendingCallback { fun onReady() }

/** A cancellable load with its once-only flag. */
fun interface CancellableTask { fun cancel() }

/** Which hosts a holder supports (DefaultTrackSelector's capability check). */
class PlayerControlsHost
/** A capability check: whether it applies at all, and whether the host supports it. */
interface SupportCheck { fun isSupported(host: PlayerControlsHost): Boolean; fun isEnabled(): Boolean }

/** HLS: a playlist parser, its input and the playlist base, filtered by stream keys. */
interface ManifestParser { @Throws(java.io.IOException::class) fun loadWithInterceptors(uri: android.net.Uri, input: ManifestInput): BaseRequest }
class ManifestInput(@JvmField val stream: java.io.InputStream)
abstract class BaseRequest(@JvmField val baseUri: String, @JvmField val tags: List<*>, @JvmField val hasIndependentSegments: Boolean) {
    /** The same two under the names HLS playlist copies use. */
    @JvmField val tagLines: List<*> = tags
    @JvmField val independentSegments: Boolean = hasIndependentSegments
    abstract fun withFilteredItems(keys: List<*>): Any
    fun copyWithKeys(keys: List<*>): Any = withFilteredItems(keys)
}

/** MediaBrowserCompat's connection to a browser service, with its callback. */
open class BrowserCallback
class BrowserConnection(@JvmField val context: Context, @JvmField val serviceComponent: ComponentName, @JvmField val callback: BrowserCallback,
                        @JvmField val rootHints: Bundle?)

/** MediaSessionManager.RemoteUserInfo and a caller of the session manager. */
open class RemoteUserInfo(@JvmField val packageName: String, @JvmField val pid: Int, @JvmField val uid: Int)
class RemoteUser(packageName: String, pid: Int, uid: Int) : RemoteUserInfo(packageName, pid, uid)
class SessionCallerInfo(@JvmField val userInfo: RemoteUser)
