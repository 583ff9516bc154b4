// Stand-in for activity-compose's BackHandler in lowered form: the last enabled handler composed is
// the one a back press reaches (BackHandlerKt.onBackPressed, for the host), unless a dialog shows:
// then the last dialog composed takes it, as a dialog's window does.
package androidx.activity.compose

import androidx.compose.runtime.Composer

object BackHandlerKt {
    @JvmStatic var current: (() -> Any?)? = null
    /** The onDismissRequest of the topmost dialog shown (AlertDialog), or null. */
    @JvmStatic var dialog: (() -> Any?)? = null

    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) {
        if (enabled || defaults and 1 != 0) current = onBack
    }

    /** Calls the dialog's onDismissRequest, else the current handler; false when there is none. */
    @JvmStatic
    fun onBackPressed(): Boolean = (dialog ?: current)?.let { it(); true } ?: false
}
