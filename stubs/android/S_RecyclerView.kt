// Stand-in for AndroidX RecyclerView as DispatchRunnable reaches it (R8 names): the view with its item animator and
// pending-animations flag (u0), and StaggeredGridLayoutManager's gap check (s0).
package androidx.recyclerview.widget

import android.content.Context
import android.view.ViewGroup
import unnamed.ItemAnimator

open class RecyclerView(context: Context) : ViewGroup(context) {
    @JvmField var mItemAnimator: ItemAnimator? = null
    /** Whether posting the pending-animations runner is outstanding. */
    @JvmField var u0 = false
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

class StaggeredGridLayoutManager(spanCount: Int, @JvmField val orientation: Int) {
    /** checkForGaps: the layout is asked again once items settled. */
    @JvmField var gapCheckPending = false
    fun s0() { gapCheckPending = false }
}
