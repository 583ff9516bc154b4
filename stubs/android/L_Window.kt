// Stand-in for androidx.core's window pieces under the names the player activities use: WindowCompat's
// setDecorFitsSystemWindows, WindowInsetsControllerCompat and its per-API implementations (hide the system bars,
// show them transiently by swipe), SoftwareKeyboardControllerCompat, and PictureInPictureParams' auto-enter.
package unnamed

import android.app.PictureInPictureParams
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

/** WindowCompat.setDecorFitsSystemWindows. */
object WindowDecor {
    @Suppress("DEPRECATION")
    @JvmStatic fun setFitsSystemWindows(window: Window, fits: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) return window.setDecorFitsSystemWindows(fits)
        val decor = window.decorView
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decor.systemUiVisibility = if (fits) decor.systemUiVisibility and layoutFlags.inv() else decor.systemUiVisibility or layoutFlags
    }
}

object ModifierBase {
    @JvmStatic fun configureWindow(window: Window, fits: Boolean) = WindowDecor.setFitsSystemWindows(window, fits)

    /** Compose's suspending float animate, which R8 merged here (MediaBridge): nothing animates, the state takes the value at once. */
    @JvmStatic fun animate(target: AnimationTarget, value: Float, spec: Any?, state: AnimationConfig, block: (Any?) -> Any?, continuation: ResumeHandle): Any? {
        state.value = value
        block(value)
        return AnimationResult(value)
    }
}

/** SoftwareKeyboardControllerCompat over the window's view. */
class CoroutineCtx(@JvmField val view: View)

/** WindowInsetsControllerCompat: kind 1 drives the platform insets controller (API 30+), kind 0 the system UI flags. */
abstract class InsetsController(@JvmField val window: Window, @JvmField val keyboard: CoroutineCtx, @JvmField val kind: Byte) {
    /** hide(systemBars()). */
    @Suppress("DEPRECATION")
    fun setup() {
        if (kind.toInt() == 1) window.insetsController?.hide(WindowInsets.Type.systemBars())
        else window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /** setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE). */
    @Suppress("DEPRECATION")
    fun apply() {
        if (kind.toInt() == 1) window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        else window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

abstract class SystemBarsController(window: Window, keyboard: CoroutineCtx, kind: Byte) : InsetsController(window, keyboard, kind) {
    fun hideBars() = setup()
    fun applyBehavior() = apply()
}

open class WindowInsetsApi30(window: Window, keyboard: CoroutineCtx, kind: Byte) : SystemBarsController(window, keyboard, kind)
open class WindowInsetsApi35(window: Window, keyboard: CoroutineCtx, kind: Byte) : WindowInsetsApi30(window, keyboard, kind)
class SystemBarsControllerLegacy(window: Window, keyboard: CoroutineCtx, kind: Byte) : WindowInsetsApi30(window, keyboard, kind)
class SystemBarsControllerApi35(window: Window, keyboard: CoroutineCtx, kind: Byte) : WindowInsetsApi35(window, keyboard, kind)

/** PictureInPictureParams.Builder.setAutoEnterEnabled (API 31). */
object PipCompat {
    @JvmStatic fun setAutoEnterEnabled(builder: PictureInPictureParams.Builder, enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= 31) builder.setAutoEnterEnabled(enabled)
    }
}
