// The track sheet's own classes (TrackSheetKt): row click, first focus and scrim handlers (the selection actions and
// restart blocks are in U_TrackSheetBlocks.java).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** kotlin.Lazy built from a factory. */
class LazyValue(factory: () -> Any?) : Lazy<Any?> by lazy(factory) {
    /** Supplier.get(), as the Media3 copies read a memoized supplier. */
    fun get(): Any? = value
}

/** Result.failure as R8 keeps it. */
class FailureResult(@JvmField val exception: Throwable)

/** Runs the wrapped action: 11 a row click, 12 "Add subtitle file". */
class ActionListener(private val action: () -> Any?, private val kind: Byte) : TrackAction {
    override fun getContent(): Any? = action()
}

/** LaunchedEffect(Unit) { holder.requestFocus() }: the highlighted row takes the first focus. */
class SelectionListener(private val holder: androidx.compose.ui.focus.FocusRequester, continuation: Any?, private val kind: Byte) : BiCallback {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        holder.requestFocus()
        return Unit
    }
}

/** The scrim's tap handler: a tap outside the sheet dismisses it. */
class PointerListener(private val onDismiss: () -> Any?, private val kind: Byte) : PointerInputEventHandler, TapHandler {
    override fun onTap() { onDismiss() }
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
