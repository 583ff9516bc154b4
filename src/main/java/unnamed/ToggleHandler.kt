package unnamed

import androidx.compose.runtime.MutableState

/** Clicks of the settings rows that open a dialog (8 parental PIN, 9 hidden categories, 10 start screen): each flips its dialog's shown state. */
class ToggleHandler(private val shown: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        shown.value = !(shown.value as Boolean)
    }
}
