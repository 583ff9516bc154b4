// Stand-in for Coil under the renamed names that DalritixApp.create uses: ImageLoader.Builder
// (PainterWrapper), ImageLoader (SuspendFunction), a decoder factory (ServiceRegistry) and the registry
// entry that hands it on, and the singleton loader that the app's factory (DalritixApp.create) builds.
// The loader fetches an image URL's bytes; images draw nothing.
package unnamed

import android.content.Context
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
}

/** The image loader built from the app's components: fetches an image's bytes, null when that fails. */
class SuspendFunction(context: Context, components: TrackState?) : ImagePipeline {
    suspend fun execute(url: String): ByteArray? = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { it.readBytes() } }.getOrNull()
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
