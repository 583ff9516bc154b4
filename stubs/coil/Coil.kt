// Stand-in for Coil under the renamed names that DalritixApp.create uses: ImageLoader.Builder
// (PainterWrapper), ImageLoader (SuspendFunction), a decoder factory (ServiceRegistry) and the registry
// entry that hands it on, and the singleton loader that the app's factory (DalritixApp.create) builds.
// The loader fetches an image URL's bytes; images draw nothing.
package unnamed

import android.content.Context
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A decoder factory (the SVG decoder's); images draw nothing here. */
class ServiceRegistry

/** Hands the registry its factory, as the component registry's lazy source lists do. */
class RegistryEntry(private val factory: ServiceRegistry, kind: Byte) : Function0<List<ServiceRegistry>> {
    override fun invoke() = listOf(factory)
}

object ListUtil {
    @JvmStatic fun <T> immutable(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}

class PainterWrapper(private val context: Context) {
    @JvmField var state: TrackState? = null

    fun build() = SuspendFunction(context.applicationContext, state)

    /** The audio route listener while one is registered (RoutingListener), and the device audio was last routed to. */
    @JvmField var routingListener: RoutingListener? = null
    @JvmField var routedDevice: android.media.AudioDeviceInfo? = null

    /** build() under this wrapper's lock, as its suspend form's state machine (RecursiveResumeState) re-enters it; the
     *  lock is a monitor, so the step never suspends and a resumed state (top bit of label) just runs it again. */
    fun runLocked(state: RecursiveResumeState): Any? {
        state.label = state.label and Int.MAX_VALUE
        return synchronized(this) { build() }
    }
}

/** The image loader built from the app's components: fetches an image's bytes, null when that fails. */
class SuspendFunction(context: Context, components: TrackState?) : ImagePipeline {
    suspend fun execute(url: String): ByteArray? = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { it.readBytes() } }.getOrNull()
    }

    /** execute(request, type) in its lowered form, re-entered by its state machine (RetryContinuation): a first call
     *  saves the request (an ImageRequest) and fetches its data's URL; a resumed call (top bit of resultFlags set)
     *  hands back the fetched bytes. */
    fun invoke(request: Any?, type: Int, continuation: Any?): Any? {
        val saved = continuation as? RetryContinuation
        if (saved != null && saved.resultFlags and Int.MIN_VALUE != 0) {
            saved.resultFlags = saved.resultFlags and Int.MAX_VALUE
            return saved.value
        }
        val imageRequest = request as CoroutineScope2
        val state = saved ?: RetryContinuation(this, continuation as CompletionContinuation)
        state.composer = imageRequest
        val fetch: suspend () -> ByteArray? = { execute(imageRequest.data.toString()) }
        return fetch.startCoroutineUninterceptedOrReturn(state)
    }
}

/** Coil's SingletonImageLoader: one loader per process, made by the application's factory. */
object SingletonImageLoader {
    @Volatile private var loader: SuspendFunction? = null

    @JvmStatic
    fun get(context: Context): SuspendFunction = loader ?: synchronized(this) {
        loader ?: (context.applicationContext as ContextFactory).create(context).also { loader = it }
    }
}
