package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// The app-update dialog's pieces that ComposableCallbacks (kinds 2, 8 and 9) reads.

/** An available update: its version and release notes. */
class Description(@JvmField val version: String, @JvmField val notes: String)

/** The context the dialog's primary action runs in. */
class ActionContext(context: Context)

/** What the primary action acts on: the offered update. */
data class ActionPayload(@JvmField val update: Description)

/** Runs the primary action with its context, the dialog's state and the payload. */
fun interface ActionHandler {
    fun handle(context: ActionContext, state: MutableState<Any?>, payload: ActionPayload)
}

/** A dialog button's click: 1 hands context, state and payload to the handler; 3 tells the callback the update was not taken. */
class ClickAction(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
                  private val code: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (code.toInt()) {
            1 -> (third as ActionHandler).handle(first as ActionContext, second as MutableState<Any?>, fourth as ActionPayload)
            else -> (first as (Any?) -> Any?)(false)
        }
    }
}

/** A dialog button's label (RowScope content), rendered like ScreenContent's label cases. */
class ButtonLabel(private val text: String, private val color: Long) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            TextComponents.renderText(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

object ButtonLabels {
    @JvmField val PRIMARY = ComposableLambda(-1416400001, false, ButtonLabel("Update now", Palette.accent))
}

object UiConstants {
    @JvmField val CENTER = unnamed.stubjava.BoxPosition("Center")
    @JvmField val TOP_START = unnamed.stubjava.BoxPosition("TopStart")
    /** Alignment.CenterHorizontally, merged by R8 with Arrangement.Center (ArrangementSpec 8). */
    @JvmField val CENTER_HORIZONTALLY: HorizontalPlacement = ArrangementSpec(8)
    @JvmField val SET_MEASURE_POLICY = LayoutConstants.setPolicy
    @JvmField val SET_LOCALS = LayoutConstants.setLocals
    @JvmField val SET_KEY_HASH = LayoutConstants.setKeyHash
    @JvmField val SET_MODIFIER = LayoutConstants.setModifier
    /** BoxScope: align places nothing (nothing is laid out), so the chain is unchanged. */
    @JvmField val BOX_SCOPE: UiConstants = this
    fun <T : androidx.compose.ui.Modifier> align(alignment: androidx.compose.ui.Alignment): T = SizeModifiers.view(androidx.compose.ui.Modifier)
    @JvmField val SECONDARY_LABEL = ComposableLambda(-1416400002, false, ButtonLabel("Later", Palette.muted))
}
