// Stand-in for AndroidX activity, lifecycle and splash-screen pieces that the app reaches under renamed
// names: ComponentActivity with its back dispatch, the view-tree owner lookups, and
// the splash handler that keeps the splash up while a condition holds; its lifecycle and result registry are in L_Lifecycle.kt.
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.atomic.AtomicInteger

open class ComponentActivity : Activity(), LifecycleSource {
    @JvmField val lifecycleRegistry = LifecycleTracker(this)
    @JvmField val resultRegistry = ResultRegistry(this)
    @JvmField val nextLocalRequestCode = AtomicInteger()

    override fun lifecycle() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(LifecycleTracker.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(LifecycleTracker.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(LifecycleTracker.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleTracker.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleTracker.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleTracker.Event.ON_DESTROY)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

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
