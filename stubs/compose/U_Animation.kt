// Stand-ins for the Compose internals that R8 merged into TaggedStateHolder and MediaBridge: AnimationState and its
// Float converter, Snapshot's non-observable reads, the retained-values store, lazy layout item measuring and
// TextUnit's packed type. The stand-in draws and animates nothing; these keep values only.
package unnamed

import androidx.compose.runtime.State

/** AnimationVector; a Float animates as one component. */
open class ImageData
class AnimationVector1D(@JvmField var value: Float) : ImageData()

object Converters {
    /** Float.VectorConverter. */
    @JvmField val floatConverter = ImageContext(ConversionFunction.TO_VECTOR, ConversionFunction.FROM_VECTOR)
}

/** AnimationState(converter, value, velocity, lastFrameTimeNanos, finishedTimeNanos, isRunning). */
class AnimationState(@JvmField val converter: ImageContext, value: Any?, @JvmField val velocity: ImageData?,
                     @JvmField val lastFrameTimeNanos: Long, @JvmField val finishedTimeNanos: Long, @JvmField val isRunning: Boolean) {
    @JvmField val valueState: State<Any?> = androidx.compose.runtime.SnapshotState(value)
    /** The defaults form: no velocity (bit 4), times at Long.MIN_VALUE, not running. */
    constructor(converter: ImageContext, value: Any?, velocity: ImageData?, defaults: Int) :
        this(converter, value, velocity, Long.MIN_VALUE, Long.MIN_VALUE, false)
}

object AnimationStates {
    /** AnimationState.copy(value, velocity): a new state at that value and velocity, running as before. */
    @JvmStatic fun copy(state: AnimationState, value: Float, velocity: Float, defaults: Int) =
        AnimationState(state.converter, value, AnimationVector1D(velocity), state.lastFrameTimeNanos, state.finishedTimeNanos, state.isRunning)
}

/** Snapshot: the stand-in keeps no read observers, so there is no current snapshot to suspend. */
class StateSnapshot { fun getReadObserver(): ActionFunction? = null }
object DispatcherSwitcher {
    @JvmStatic fun currentSnapshot(): StateSnapshot? = null
    @JvmStatic fun makeCurrentNonObservable(snapshot: StateSnapshot?): StateSnapshot? = snapshot
    @JvmStatic fun restoreNonObservable(snapshot: StateSnapshot?, previous: StateSnapshot?, readObserver: Any?) {}
}
class SnapshotFrame {
    @Suppress("UNCHECKED_CAST")
    fun <T> readObserver(): T? = null
}
object Snapshots {
    @JvmStatic fun current(): SnapshotFrame? = null
    @JvmStatic fun enterNonObservable(frame: SnapshotFrame?): SnapshotFrame? = frame
    @JvmStatic fun restoreNonObservable(frame: SnapshotFrame?, previous: SnapshotFrame?, readObserver: Any?) {}
}

object CommonUtils { @JvmStatic fun stateOf(value: Any?) = StateFactory.mutableStateOf(value) }

/** The retained-values store a composition enters once. */
class ManagedValuesStore {
    @JvmField var disposed = false
    @JvmField var entered = false
    fun enter() { entered = true }
}
object ValueFactory { @JvmStatic fun create() = ManagedValuesStore() }
object ComposeErrors { @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message) }

// Lazy layout (pager / list) item measuring.
class LayoutSnapshot(@JvmField val constraints: Long)
class ItemContent(@JvmField val key: Int, @JvmField val page: LayoutSnapshot)
class MeasuredItem(@JvmField val key: Int, @JvmField val constraints: Long)
fun interface ItemFactory { fun create(key: Int, constraints: Long, params: Any?, content: ItemContent): MeasuredItem }
class PagedLayoutState(@JvmField val layoutState: State<Any?>, @JvmField val itemFactory: ItemFactory, @JvmField val params: Any?)
class PackedConstraints(@JvmField val value: Long)
class LayoutMarker
fun interface PageRange { fun rangeFor(size: Int): Any? }
class PageSnapshot(@JvmField val pages: PageRange)
class ItemSlot(@JvmField val key: Any?, @JvmField val marker: Any?, @JvmField val pages: List<*>, @JvmField val size: Int, @JvmField val snapshot: PageSnapshot)
fun interface ItemMeasurer { fun measure(key: Int, constraints: Long, isLookingAhead: Boolean, slot: ItemSlot): Any? }
class PagedListState(@JvmField val snapshotState: State<Any?>, @JvmField val itemMeasurer: ItemMeasurer) {
    @JvmField var frozen = false
    @JvmField var frozenSnapshot: PageSnapshot? = null
    companion object { @JvmField val DEFAULT_MARKER = LayoutMarker() }
}

/** TextUnit: the type in the high 32 bits (0 unspecified, 1 sp, 2 em), the value's float bits in the low. */
object TextUnitUtil {
    @JvmStatic fun typeOf(packed: Long) = packed and (0xFFL shl 32)
    @JvmStatic fun numberOf(packed: Long) = Float.fromBits(packed.toInt())
}
object UnitTypeUtil { @JvmStatic fun isSame(a: Long, b: Long) = a == b }

/** spring(dampingRatio, stiffness, defaults) as MediaBridge asks for it. */
object SpringSpecs {
    @JvmStatic fun spec(dampingRatio: Float, stiffness: Float, defaults: Int) = DispatchHelper.spring(dampingRatio, stiffness, null, defaults)
}

// A suspending float animation as MediaBridge (FloatAnimator) runs it: animate(target, from, spec, state, block).
/** The value an animation drives. */
interface AnimationTarget
/** The continuation the suspending animation resumes. */
interface ResumeHandle : kotlin.coroutines.Continuation<Any?>
/** The animation's state holder kept by the animator. */
class AnimationConfig(@JvmField var value: Float)
/** What a finished animation returns: its end value. */
class AnimationResult(@JvmField val endValue: Float)
