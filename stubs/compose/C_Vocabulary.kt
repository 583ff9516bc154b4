// The names that the lowered screen code gives Compose types (R8-renamed or app-chosen), pointed at
// the stand-in's real Compose names; and the spacer group helper of the lowered code.
package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

typealias h01 = Composer
typealias t42 = Modifier
typealias UiModifier = Modifier
typealias y82 = MutableState<Any?>
typealias MutableValue = MutableState<Any?>
typealias MutableValueState = MutableState<Any?>
typealias MutableStateHolder = MutableState<Any?>
typealias gm3 = State<Any?>
typealias ValueState = State<Any?>
typealias cw0 = androidx.compose.ui.focus.FocusRequester
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
typealias SelectionHolder = androidx.compose.ui.focus.FocusRequester
typealias uj3 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias sv0 = androidx.compose.ui.focus.FocusManager
typealias om1 = androidx.compose.foundation.lazy.LazyListState
typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
typealias pk1 = androidx.compose.foundation.lazy.grid.LazyGridState
typealias wy0 = () -> Any?
typealias Lambda0 = () -> Any?
typealias NoArgCallback = () -> Any?
typealias yy0 = (Any?) -> Any?
typealias Lambda1 = (Any?) -> Any?
typealias Callback = (Any?) -> Any?
typealias SingleArgCallback = (Any?) -> Any?
typealias mz0 = (Any?, Any?) -> Any?
typealias Lambda2 = (Any?, Any?) -> Any?
typealias TwoArgCallback = (Any?, Any?) -> Any?
typealias SuspendBlock = suspend CoroutineScope.() -> Unit

/** A Function0 that the code also builds from a lambda (FlowSource { value }). */
fun interface FlowSource : TrackAction {
    abstract override fun invoke(): Any?
    /** The body under the name R8-merged classes give it (TrackAction's). */
    override fun getContent(): Any? = invoke()
}

object GroupSupport {
    /** Opens a replace group and emits a Spacer of the given height in it; the caller closes the group. */
    @JvmStatic
    fun spacedGroup(composer: Composer, key: Int, modifier: Modifier, height: Float, applier: Composer) {
        composer.startReplaceGroup(key)
        Spacers.spacer(composer, SizeKt.height(modifier, height))
    }
}

typealias ComposableLambdaHolder = ComposableLambda
typealias zy = ComposableLambda
typealias UiShape = ComposableLambda
typealias vw = ComposableLambda
typealias ComposableBlock = ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, block, composer): one ComposableLambda kept per call site. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any?, composer: Composer): ComposableLambda {
        var lambda = composer.rememberedValue()
        if (lambda === Composer.Empty || (lambda as ComposableLambda).block !== block) {
            lambda = ComposableLambda(key, true, block)
            composer.updateRememberedValue(lambda)
        }
        return lambda
    }
}

/** The alignment lambda of Arrangement.spacedBy (code 4): items start at 0 within their slot. */
class ArrangementAlignment(code: Byte) : (Int, Any?) -> Int {
    override fun invoke(size: Int, layoutDirection: Any?) = 0
}

typealias ValuePair = Pair<Any?, Any?>

typealias SizeUtil = SizeKt
typealias Sizing = SizeKt
typealias SpacerUtil = Spacers
