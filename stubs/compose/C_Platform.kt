// Stand-in for Compose UI platform CompositionLocals (software keyboard, focus manager) and the
// foundation text keyboard options/actions: the keyboard shows nothing, focus moves nowhere.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager

interface SoftwareKeyboardController {
    fun show()
    fun hide()
}

object CompositionLocalsKt {
    @JvmStatic val LocalSoftwareKeyboardController = ProvidableCompositionLocal<SoftwareKeyboardController?> {
        object : SoftwareKeyboardController { override fun show() {}; override fun hide() {} }
    }
    @JvmStatic val LocalFocusManager = ProvidableCompositionLocal<FocusManager> {
        object : FocusManager { override fun moveFocus(direction: Int) = false }
    }
}
