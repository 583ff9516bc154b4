// Stand-in for the Coil internals that the R8-merged MediaBridge (memory-cache key and lookup) and TaggedStateHolder
// (request options, hardware-bitmap policy) copy: ImageRequest (CoroutineScope2), Options (ImageOptions), Size and its
// dimensions, Scale and Precision (each under two names), CachePolicy, Extras and their keys, the memory cache with its
// strong and weak halves, keyers, Coil's Uri, the hardware-bitmap services, targets and lifecycle lookup.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import java.lang.ref.WeakReference

/** Coil's Uri, split into scheme and path. */
class ImageUri(@JvmField val text: String, @JvmField val scheme: String?, @JvmField val path: String?) {
    override fun toString() = text
}
object UriParts {
    @JvmStatic fun pathSegments(uri: ImageUri): List<String> = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
    @JvmStatic fun filePath(uri: ImageUri): String? = uri.path
}
object PathUtil { @JvmStatic fun toPath(path: String): okio.Path = with(okio.Path) { path.toPath() } }
object PathConstants { @JvmField val SEPARATOR: String = okio.Path.DIRECTORY_SEPARATOR }

/** okio.FileSystem as Coil's requests and options hold it (MediaBridge reads it as FileSystemRef, U's Okio object). */
class ImageFileSystem(fileSystem: okio.FileSystem) : FileSystemRef(fileSystem)

/** Size and its dimensions. */
open class SizeDimension { object Undefined : SizeDimension() { override fun toString() = "Dimension.Undefined" } }
class PixelDimension(@JvmField val px: Int) : SizeDimension() {
    override fun equals(other: Any?) = other is PixelDimension && other.px == px
    override fun hashCode() = px
    override fun toString() = px.toString()
}
class ImageSize(@JvmField val width: SizeDimension, @JvmField val height: SizeDimension) {
    override fun equals(other: Any?) = other is ImageSize && other.width == width && other.height == height
    override fun hashCode() = 31 * width.hashCode() + height.hashCode()
    override fun toString() = "Size(width=$width, height=$height)"
    companion object { @JvmField val ORIGINAL = ImageSize(SizeDimension.Undefined, SizeDimension.Undefined) }
}

/** Scale (ScaleMode; ImageScale on requests) and Precision (ScalePrecision; ImagePrecision on requests). */
open class ScaleMode internal constructor(private val ordinal: Int) {
    fun ordinal() = ordinal
    companion object { @JvmField val FILL: ImageScale = ImageScale(0); @JvmField val FIT: ImageScale = ImageScale(1) }
}
class ImageScale internal constructor(ordinal: Int) : ScaleMode(ordinal)
open class ScalePrecision internal constructor(private val ordinal: Int) {
    fun ordinal() = ordinal
    companion object { @JvmField val EXACT: ImagePrecision = ImagePrecision(0); @JvmField val INEXACT: ImagePrecision = ImagePrecision(1) }
}
class ImagePrecision internal constructor(ordinal: Int) : ScalePrecision(ordinal)

enum class CachePolicy(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}

/** Extras and their keys. */
class ExtrasKey(@JvmField val default: Any?)
class RequestExtras(@JvmField val entries: Map<*, *>) {
    operator fun get(key: ExtrasKey): Any? = if (entries.containsKey(key)) entries[key] else key.default
    companion object { @JvmField val EMPTY = RequestExtras(emptyMap<Any, Any>()) }
}
object ImageExtras {
    @JvmField val ADD_LAST_MODIFIED = ExtrasKey(true)
    @JvmField val TRANSFORMATIONS = ExtrasKey(emptyList<Any>())
    @JvmField val MAX_SIZE = ExtrasKey(ImageSize(PixelDimension(4096), PixelDimension(4096)))
    @JvmField val allowHardware = ExtrasKey(true)
    @JvmField val bitmapConfig = ExtrasKey(if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888)
    @JvmField val allowRgb565 = ExtrasKey(false)
}
object TransformationExtras { @JvmField val transformations = ImageExtras.TRANSFORMATIONS }
object BitmapConfigs {
    @JvmField val VALID: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
                                                else arrayOf(Bitmap.Config.ARGB_8888)
    @JvmField val validTransformationConfigs: Array<Bitmap.Config> = VALID
}
object ArrayUtils { @JvmStatic fun contains(array: Array<*>, value: Any?) = value in array }
object MapCapacity { @JvmStatic fun plus(a: Map<*, *>, b: Map<*, *>): Map<Any?, Any?> = LinkedHashMap<Any?, Any?>(a).apply { putAll(b) } }
object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun equal(a: Any?, b: Any?) = areEqual(a, b)
}

/** Targets and the lifecycle a request is tied to. */
interface ImageTarget
interface ViewBackedTarget : ImageTarget { fun getView(): View }
abstract class LifecycleHandle
interface LifecycleProvider { fun getLifecycle(): LifecycleHandle }

/** ImageRequest.Defaults, ImageRequest and Options. */
class RequestDefaults(@JvmField val extras: RequestExtras)
class CoroutineScope2(
    @JvmField val context: Context, @JvmField val data: Any?, @JvmField val target: ImageTarget?, @JvmField val scale: ImageScale,
    @JvmField val precision: ImagePrecision, @JvmField val fileSystem: ImageFileSystem, @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy, @JvmField val networkCachePolicy: CachePolicy, @JvmField val keyExtras: Map<String, String>,
    @JvmField val extras: RequestExtras, @JvmField val defaults: RequestDefaults,
) {
    @JvmField val cachePolicy = memoryCachePolicy
}
class ImageOptions(@JvmField val context: Context, @JvmField val size: ImageSize, @JvmField val scale: ScaleMode, @JvmField val precision: ScalePrecision,
                   @JvmField val diskCacheKey: String?, @JvmField val fileSystem: ImageFileSystem, @JvmField val memoryCachePolicy: CachePolicy,
                   @JvmField val diskCachePolicy: CachePolicy, @JvmField val networkCachePolicy: CachePolicy, @JvmField val extras: RequestExtras) : FetchContext
class LoaderOptions

/** Decoded images and memory-cache entries. */
interface DecodedImage { fun width(): Int; fun height(): Int; fun isShareable(): Boolean }
class BitmapImage(@JvmField val bitmap: Bitmap, private val shareable: Boolean) : DecodedImage {
    override fun width() = bitmap.width
    override fun height() = bitmap.height
    override fun isShareable() = shareable
}
class CacheKey(@JvmField val key: String, @JvmField val extras: Map<*, *>) {
    override fun equals(other: Any?) = other is CacheKey && other.key == key && other.extras == extras
    override fun hashCode() = 31 * key.hashCode() + extras.hashCode()
}
class CachedImage(@JvmField val image: DecodedImage, @JvmField val extras: Map<*, *>)
class StrongEntry(@JvmField val image: DecodedImage, @JvmField val extras: Map<*, *>, @JvmField val size: Long)
class WeakEntry(@JvmField val ref: WeakReference<DecodedImage>, @JvmField val extras: Map<*, *>)

/** The strong half's LRU map: entries count against the byte budget. */
class LruMap(private val maxSize: Long) {
    @JvmField val map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    @JvmField var size = 0L
    fun getSize() = size
    fun sizeOf(key: Any?, value: Any?) = (value as StrongEntry).size
    /**
     * Evicted entries are simply dropped here. In Coil the strong cache's entryRemoved hands each
     * evicted image to the weak cache, so a later lookup can still find it while the image is
     * referenced elsewhere; in this stub the weak half never receives anything from the strong
     * half.
     */
    fun entryRemoved(key: Any?, old: Any?, new: Any?) {}
    fun put(key: Any?, value: StrongEntry) {
        map.put(key, value)?.let { size -= sizeOf(key, it) }
        size += value.size
        val i = map.entries.iterator()
        while (size > maxSize && i.hasNext()) { val e = i.next(); size -= sizeOf(e.key, e.value); i.remove(); entryRemoved(e.key, e.value, null) }
    }
}
class StrongCache(maxSize: Long) { @JvmField val entries: Any = LruMap(maxSize) }
class WeakCache {
    @JvmField val map = LinkedHashMap<Any?, Any?>()
    /** Drops entries whose image is gone. */
    fun cleanUp() {
        val i = map.values.iterator()
        while (i.hasNext()) { val list = i.next() as ArrayList<*>; list.removeAll { (it as WeakEntry).ref.get() == null }; if (list.isEmpty()) i.remove() }
    }
}
class MemoryCacheImpl(maxSize: Long) {
    @JvmField val lock = Any()
    @JvmField val strongCache = StrongCache(maxSize)
    @JvmField val weakCache = WeakCache()
}

/** Keyers: a key mapper (kind 0 resource URI, 1 file URI, else the URI text) and the type it applies to. */
class KeyMapper(@JvmField val kind: Int)
fun interface TypeMatcher { fun matches(data: Any?): Boolean }
class CacheEntry(@JvmField val first: Any?, @JvmField val second: Any?)
class ImageComponents(@JvmField val keyers: List<CacheEntry>)

/** RealImageLoader as the memory-cache service reaches it. */
class ImageLoaderCore(@JvmField val components: ImageComponents, private val cache: MemoryCacheImpl?) {
    fun memoryCache() = cache
}

/** The hardware-bitmap policy: fixed (TaggedFlag, kind 1), or limited by open file descriptors on API 26-27 (TaggedMarker). */
interface HardwareBitmapService {
    fun allowHardwareMainThread(size: ImageSize): Boolean
    fun allowHardwareWorkerThread(): Boolean
}
class TaggedFlag(kind: Byte, private val allow: Boolean) : HardwareBitmapService {
    override fun allowHardwareMainThread(size: ImageSize) = allow
    override fun allowHardwareWorkerThread() = allow
}
class TaggedMarker(kind: Byte) : HardwareBitmapService {
    /**
     * Each call lists /proc/self/fd afresh. Coil's file-descriptor-limited service counts
     * descriptors only at intervals and reuses the last answer in between.
     */
    private fun descriptorsFree() = (java.io.File("/proc/self/fd").list()?.size ?: 0) < 800
    override fun allowHardwareMainThread(size: ImageSize): Boolean {
        val w = (size.width as? PixelDimension)?.px ?: Int.MAX_VALUE
        val h = (size.height as? PixelDimension)?.px ?: Int.MAX_VALUE
        return (w > 100 && h > 100) && descriptorsFree()
    }
    override fun allowHardwareWorkerThread() = descriptorsFree()
}
object BitmapQuirks { @JvmField val hardwareDisabled: Boolean = Build.VERSION.SDK_INT < 26 }
