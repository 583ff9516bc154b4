// Stand-ins for the library internals that ArrangementSpec, ImageSource, LocalDefaultsFactory and ServiceFactory
// (R8-merged classes) reach: Compose's Arrangement placement and ContentScale ratios, the spring AnimationSpec
// vectorizing under its R8 names, CompositionLocal default values, material3 Typography, OkHttp/Okio's
// ByteString and CipherSuite, Coil's disk cache path, ServiceLoader helpers.
package unnamed

import java.io.File
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** A no-argument lambda whose body the R8-merged classes write as getContent(). */
interface Function : () -> Any? {
    fun getContent(): Any?
    override fun invoke(): Any? = getContent()
}

/** A three-argument lambda (R8-merged composable and completion lambdas). */
fun interface FlowSink : (Any?, Any?, Any?) -> Any?

// Arrangement (Compose foundation): the interfaces ArrangementSpec serves.
interface SpacingProvider { fun getSpacing(): Float }
interface HorizontalPlacement {
    fun placeHorizontally(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
}
interface VerticalPlacement { fun placeVertically(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) }
interface SizeCombiner { fun combine(a: Long, b: Long): Long }
interface ConstraintMarker { fun convert(value: Long): Long }
interface SizeMarker
interface InteractionMarker
interface RangeMarker
interface ContextKey

enum class LayoutDirection : ii1 { Ltr, Rtl }

object ArrangementHelper {
    /** Arrangement.Center: the items packed in the middle of totalSize; reversed lays them out from the last. */
    @JvmStatic fun arrangeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reversed: Boolean) {
        var current = (totalSize - sizes.sum()) / 2f
        for (i in order(sizes, reversed)) { outPositions[i] = Math.round(current); current += sizes[i] }
    }

    /** Arrangement.Start / Top; reversed (right to left) packs them against the end, first item rightmost. */
    @JvmStatic fun arrangeEdge(totalSize: Int, sizes: IntArray, outPositions: IntArray, reversed: Boolean) {
        var current = if (reversed) totalSize - sizes.sum() else 0
        for (i in order(sizes, reversed)) { outPositions[i] = current; current += sizes[i] }
    }

    private fun order(sizes: IntArray, reversed: Boolean) = if (reversed) sizes.indices.reversed() else sizes.indices
}

/** ContentScale: sizes packed as two floats in a long (x high, y low). */
object ConstraintHelper {
    /** The largest scale at which src still fits dst (ContentScale.Fit). */
    @JvmStatic fun computeRatio(src: Long, dst: Long) =
        minOf(Float.fromBits((dst shr 32).toInt()) / Float.fromBits((src shr 32).toInt()), Float.fromBits(dst.toInt()) / Float.fromBits(src.toInt()))
}

object PackedScale { @JvmField val stable = 0 }

// OkHttp platform (Conscrypt socket adapter) pieces.
interface SocketAdapter
interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    @Throws(NoSuchMethodException::class) fun createAdapter(sslSocket: SSLSocket): SocketAdapter
}
class ConscryptProvider(sslSocketClass: Class<*>) : SocketAdapter
class ExecutorTask(@JvmField val executor: Executor)
class ArrangementSpecFactory

/** Okio's ByteString: the bytes, and the text they were made from when known. */
class ByteString(@JvmField val data: ByteArray) {
    @JvmField var utf8: String? = null
    companion object { @JvmField val EMPTY = ByteString(ByteArray(0)) }
}

/** OkHttp's CipherSuite, one instance per Java name. */
class CipherSuite(@JvmField val javaName: String) {
    override fun toString() = javaName
    companion object { @JvmField val INSTANCES = LinkedHashMap<String, CipherSuite>() }
}

object Logger { @JvmStatic fun report(message: String) = android.util.Log.w("Dalritix", message) }
object NumberParser {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    /** startsWith(prefix, startIndex, ignoreCase). */
    @JvmStatic fun regionMatches(startIndex: Int, text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, startIndex, ignoreCase)
}
object OffsetChecks {
    @JvmStatic fun checkOffsetAndCount(size: Long, offset: Long, count: Long) {
        if (offset or count < 0 || offset > size || size - offset < count) throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
    }
}
object ArrayUtil { @JvmStatic fun copyOfRange(data: ByteArray, from: Int, to: Int) = data.copyOfRange(from, to) }

/** Brush.verticalGradient: colours between two packed offsets. */
class GradientBrush(@JvmField val colors: List<*>, @JvmField val stops: List<*>?, @JvmField val start: Long, @JvmField val end: Long)

// Compose animation under its R8 names: AnimationSpec (at0) vectorized (a) through a TwoWayConverter (f04) into a
// VectorizedAnimationSpec (g34); id = AnimationVector; wt0 / mb2 = spring specs (float / vector threshold).
interface at0 { fun a(scope: f04): g34 }
class f04(@JvmField val a: Fn, @JvmField val b: Fn) { fun interface Fn { fun a(value: Any?): Any? } }
abstract class id
open class g34
class yb2 : g34() { @JvmField var l: Any? = null }
class wt0(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float)
class mb2(@JvmField val threshold: id, @JvmField val dampingRatio: Float, @JvmField val stiffness: Float)
/** The spec a vectorized animation runs: the chosen spring (kind 17 of an R8-merged holder). */
class ni(@JvmField val spec: Any?, @JvmField val kind: Byte)
object yb0 { @JvmField val l: Any = wt0(1f, 1500f) }
object h34 { @JvmField val a = IntArray(0) }
object cf1 {
    @JvmStatic fun m(a: Any?, b: Any?) = a == b
    /** requireCoordinator(kind): the coordinator the attached node sits in. */
    @JvmStatic fun Q(node: s42, kind: Int): tc2 = node.coordinator ?: error("requireCoordinator called on an unattached node")
}

// CompositionLocal default values (LocalDefaultsFactory kinds).
class DpValue(@JvmField val value: Float) {
    companion object { @JvmStatic fun compare(a: Float, b: Float) = a.compareTo(b) }
}
class IntOption(@JvmField val value: Int)
class DecoderFactory(@JvmField val width: Int, @JvmField val height: Int)
object StyleDefault
object ShapeDefault
object PaletteHolder { @JvmField val PALETTE = Palette }
object ColorTokens {
    @JvmField val DEFAULT_COLOR = Palette.onSurface
    @JvmField val ON_SURFACE = Palette.onSurface
    @JvmField val SURFACE = Palette.surface
}
object MediaItemDeserializer
object CompactMetrics { @JvmField val SIZE = 24f }
object CompactDefault
object RegularMetrics { @JvmField val SIZE = 40f }
object RegularDefault
object EmptyContext : CoroutineContext by EmptyCoroutineContext
object ScopeUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : CoroutineScope> createScope(context: CoroutineContext): T = unnamed.stubjava.LoweredNames.scope(context) as T
    @JvmStatic fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
object EmptyHandler
object NoOpHandler
class IOProcessor
class ScalerHolder(@JvmField val processor: IOProcessor)
class InputState
class PathMeasureWrapper(@JvmField val measure: android.graphics.PathMeasure)
class WorkDispatcher
object WorkDispatchers { @JvmField val DEFAULT = WorkDispatcher() }
object ResourceDefaults { @JvmField val DEFAULT = Any() }
object EntryLists {
    @JvmField val primaryEntries: Lazy<List<Any?>> = lazy { emptyList<Any?>() }
    @JvmField val secondaryEntries: Lazy<List<Any?>> = lazy { emptyList<Any?>() }
}
class LazyProvider(@JvmField val factory: () -> Any?)
class ClassRef(@JvmField val type: Class<*>)
object ClassRefs { @JvmStatic fun of(type: Class<*>) = ClassRef(type) }
class Binding(@JvmField val provider: LazyProvider, @JvmField val type: ClassRef)
class PolyUVDeserializer
class CompositeStringParser
class Snapshot(@JvmField val values: MutableMap<Any?, Any?>) {
    companion object {
        /** Logs where a runtime error was reported. */
        @JvmStatic fun trace() { android.util.Log.w("ComposeRuntime", "trace", Throwable()) }
    }
}

// ServiceFactory kinds.
class PrimaryService
class SecondaryService
object IteratorUtils {
    @JvmStatic fun filterNotNull(items: Iterator<*>): Iterator<Any> = items.asSequence().filterNotNull().iterator()
    @JvmStatic fun asSequence(items: Iterator<*>): Sequence<Any?> = items.asSequence()
}
object Lists { @JvmStatic fun collect(items: Sequence<*>): List<Any?> = items.toList() }
class StyleSet(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?)
object StyleSetDefaults {
    @JvmField val first: Any? = null
    @JvmField val second: Any? = null
    @JvmField val third: Any? = null
    @JvmField val fourth: Any? = null
    @JvmField val fifth: Any? = null
}
class FloatValue(@JvmField var value: Float)
object PrimaryDefault { @JvmField val VALUE = Any() }
object SecondaryDefault { @JvmField val VALUE = Any() }
/** Result.failure as R8 keeps it. */
class CaughtFailure(@JvmField val exception: Throwable)
class KeyValue(@JvmField val first: Any?, @JvmField val second: Any?)

/** Okio FileSystem (FileSystemRef; R8's xg1 is the system one) and Path (DiskPath) as Coil's disk cache uses them;
 *  py2 = the disk cache. */
open class FileSystemRef(@JvmField val fileSystem: okio.FileSystem) {
    class Metadata(@JvmField val lastModified: Long?)
    fun metadata(path: okio.Path) = Metadata(fileSystem.metadata(path).lastModifiedAtMillis)
    companion object {
        @JvmField val SYSTEM = xg1()
        @JvmField val ROOT = DiskPath(File(System.getProperty("java.io.tmpdir") ?: "/tmp"))
    }
}
open class xg1 : FileSystemRef(okio.FileSystem.SYSTEM)
class DiskPath(private val file: File) {
    fun directory(name: String) = DiskPath(File(file, name))
    fun toFile() = file
}
class py2(@JvmField val maxSize: Long, @JvmField val fileSystem: xg1, @JvmField val directory: DiskPath)

/** MutableState under the names the player's Java code gives it (R8's pk2, StateCell, SnapshotState, StateHolder2;
 *  MutableValue is Java's); StateFactory's states are each of them (LoweredNames.state). */
interface StateCell : androidx.compose.runtime.MutableState<Any?>
interface pk2 : StateCell, ObservableState
interface SnapshotState<T> : androidx.compose.runtime.MutableState<T>
interface StateHolder2 : androidx.compose.runtime.MutableState<Any?>
object Toggles { @JvmField val state = StateFactory.mutableState(false) }
object Counters { @JvmField val counter: pk2 = StateFactory.mutableState(0) }
object Holders { @JvmStatic fun holderOf(value: Any?) = StateFactory.mutableState(value) }
object j14 { @JvmField val a = Unit }

/** Composer.Empty: R8 merged it into ArrangementSpec (kind 22, "Empty"); the player's files hold it as ArrangementSpec,
 *  ByteStringUtil (which extends it) or EmptyMarker. */
interface EmptyMarker
class EmptySentinel : ByteStringUtil(22), EmptyMarker
object ComposerConstants { @JvmField val EMPTY = androidx.compose.runtime.Composer.Empty as EmptySentinel }

/** Assertions.checkState under its R8 name. */
object ar1 {
    @JvmStatic fun p(ok: Boolean) = check(ok)
    /** invalidateSemantics: the stand-in keeps no semantics tree. */
    @JvmStatic fun F(node: Any?) {}
}
