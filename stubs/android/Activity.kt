// Stand-in for AndroidX activity, lifecycle and splash-screen pieces that the app reaches under renamed
// names: ComponentActivity with its back dispatch, the view-tree owner lookups, and
// the splash handler that keeps the splash up while a condition holds.
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

open class ComponentActivity : Activity() {
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The composed BackHandler takes the press first; otherwise the activity finishes.
        if (!androidx.activity.compose.BackHandlerKt.onBackPressed()) @Suppress("DEPRECATION") super.onBackPressed()
    }
}

object LifecycleUtils {
    @JvmStatic fun get(view: View): Any? = view.getTag(R.id.view_tree_lifecycle_owner)
}

object ViewTreeViewModelStoreOwner {
    @JvmStatic fun get(view: View): Any? = view.getTag(R.id.view_tree_view_model_store_owner)
}

object ViewTreeSavedStateRegistryOwner {
    @JvmStatic fun get(view: View): Any? = view.getTag(R.id.view_tree_saved_state_registry_owner)
}

/** The splash screen before API 31: holds the first frame back while the condition says so. */
open class SplashHandler(val activity: Activity) {
    open fun install() {}

    open fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        val content = activity.findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (condition.shouldKeepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}

/** The splash screen from API 31 on; the platform splash is held back the same way. */
class SplashHandlerApi31(activity: Activity) : SplashHandler(activity)
