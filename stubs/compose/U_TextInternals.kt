// Stand-ins for the library internals that PlayerLambda (an R8-merged lambda class) reaches in its cases other than
// the VLC overlay: foundation's text-field selection (controller, offset mapping, handle state, selection
// manager), a chart animator, kotlinx's Mutex and Semaphore release callbacks, composable scopes, Density.
package unnamed

import kotlin.coroutines.CoroutineContext

/** A completion handler's coroutine context argument. */
interface ContextBag : CoroutineContext
/** A completion handler that forwards the failure. */
fun interface ForwardingLambda { fun handle(error: Throwable) }

// Text field selection (TextFieldSelectionManager / TextFieldValue).
fun interface OffsetMapping { fun toOriginal(offset: Int): Int }
class AnnotatedText(@JvmField val text: String)
class TextValue(@JvmField val annotatedText: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: Any?)
fun interface ValueChangeSink { fun accept(value: TextValue) }
class TextFieldState(@JvmField val onValueChange: ValueChangeSink)
enum class HandleState { None, Selection, Cursor }
open class SessionToken {
    var handlesVisible = false
    var handleState = HandleState.None
    var toolbarShown = false
    fun showToolbar(show: Boolean) { toolbarShown = show }
}
class TextFieldController(@JvmField val offsetMapping: OffsetMapping, @JvmField val editable: Boolean, @JvmField var value: TextValue,
                          @JvmField val selectionManager: SessionToken, @JvmField val state: TextFieldState)
object TextSpan { @JvmField val zero = 0 }

// Composable scopes handed to lambdas (ItemScope: a lazy list's item, as PlayerLambda names it; LazyItems is one).
interface ContentScope
interface ItemScope
/** A row's content scope as PlayerLambda casts it; Compose's RowScope is one. */
interface RowContentScope

// A chart's position animation.
fun interface PositionAnimator { fun animateTo(position: Long, spec: Any?) }
class ChartStore(@JvmField val animator: PositionAnimator)
class Measured(@JvmField val position: Long)
class LayoutBounds

// kotlinx.coroutines Mutex (owner slot) and Semaphore.
class LockOwner
class MutexState {
    @Volatile @JvmField var owner: Any? = null
    private val lock = java.util.concurrent.Semaphore(1)
    fun unlock(owner: Any?) = lock.release()
    companion object {
        @JvmField val OWNER: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<MutexState, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(MutexState::class.java, Any::class.java, "owner")
    }
}
class PermitPool(permits: Int) {
    private val semaphore = java.util.concurrent.Semaphore(permits)
    fun release() = semaphore.release()
}

// Selection-handle drag (Density, offset state, gesture callbacks).
interface ScreenDensity
object CompositionLocals { @JvmField val density = androidx.compose.runtime.ProvidableCompositionLocal<ScreenDensity?> { null } }
class OffsetValue(@JvmField val packed: Long)
interface ActionFunction : (Any?, Any?) -> Any? {
    /** The one-argument form (KeyedActionWriter): the action applied to a record. */
    fun apply(record: Any?): Any? = invoke(record, null)
    /** The one-argument form a function of one value implements (AnimationUpdater: a frame callback given the frame time);
     *  called with two arguments it ignores the second. An implementation overrides invoke or updateValue. */
    fun updateValue(value: Any?): Any? = invoke(value, null)
    override fun invoke(p1: Any?, p2: Any?): Any? = updateValue(p1)
}
class PointerConfig
class SelectionCallback(private val manager: SessionToken, private val offset: Any?, private val kind: Byte) : TrackAction {
    override fun getContent(): Any? { manager.handlesVisible = true; return Unit }
}
class DensityCallback(private val density: ScreenDensity?, private val offset: Any?, private val kind: Byte) : ActionFunction {
    override fun invoke(change: Any?, delta: Any?): Any? = Unit
}
