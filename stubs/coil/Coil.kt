// Stand-in for Coil under the renamed names that DalritixApp.create uses: ImageLoader.Builder
// (PainterWrapper), ImageLoader (SuspendFunction), a decoder factory (ServiceRegistry) and the registry
// entry that hands it on. Images draw nothing.
package unnamed

import android.content.Context

/** A decoder factory (the SVG decoder's); images draw nothing here. */
class ServiceRegistry

/** Hands the registry its factory, as the component registry's lazy source lists do. */
class RegistryEntry(private val factory: ServiceRegistry, private val kind: Byte) : Function0<List<ServiceRegistry>> {
    override fun invoke() = listOf(factory)
}

object ListUtil {
    @JvmStatic fun <T> immutable(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}

class PainterWrapper(private val context: Context) {
    @JvmField var state: TrackState? = null

    fun build() = SuspendFunction(context.applicationContext, state)
}

/** The image loader built from the app's components. */
class SuspendFunction(val context: Context, val components: TrackState?)
