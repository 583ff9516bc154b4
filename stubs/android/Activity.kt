// Stand-in for AndroidX activity, lifecycle and splash-screen pieces that the app reaches under renamed
// names: ComponentActivity with its lifecycle state and back dispatch, the view-tree owner lookups, and
// the splash handler that keeps the splash up while a condition holds.
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

open class ComponentActivity : Activity() {
    /** Back handlers, the last added first; each returns true when it took the press; then the composed BackHandler. */
    val backHandlers = ArrayList<() -> Boolean>()
    var lifecycleState = "INITIALIZED"
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleState = "CREATED"
    }

    override fun onStart() {
        super.onStart()
        lifecycleState = "STARTED"
    }

    override fun onResume() {
        super.onResume()
        lifecycleState = "RESUMED"
    }

    override fun onStop() {
        super.onStop()
        lifecycleState = "CREATED"
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleState = "DESTROYED"
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (backHandlers.asReversed().none { it() } && !androidx.activity.compose.BackHandlerKt.onBackPressed()) @Suppress("DEPRECATION") super.onBackPressed()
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
    var condition: KeepOnScreenCondition? = null

    open fun install() {}

    open fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        this.condition = condition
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
