// Stand-in for RecyclerView's DefaultItemAnimator pieces that DispatchRunnable kind 7 (runPendingAnimations) uses:
// the animator with its pending lists and durations, view holders, move / change records, the batch runners that
// animate a batch, the fade-out end listener, and the cached view field of ViewCompat (ViewAccess).
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

open class ItemAnimator
class AnimatingHolder(@JvmField val itemView: View)
class ChangeInfo(@JvmField val holder: AnimatingHolder)
class ChangeInfoAlt(@JvmField val holder: AnimatingHolder)

class ItemAnimatorImpl : ItemAnimator() {
    @JvmField var removeDuration = 120L
    @JvmField var moveDuration = 250L
    @JvmField var changeDuration = 250L
    @JvmField var addDuration = 120L
    @JvmField val pendingRemovals = ArrayList<AnimatingHolder>()
    @JvmField val pendingMoves = ArrayList<ChangeInfo>()
    @JvmField val pendingChanges = ArrayList<ChangeInfoAlt>()
    @JvmField val pendingAdditions = ArrayList<AnimatingHolder>()
    @JvmField val removeAnimations = ArrayList<AnimatingHolder>()
    @JvmField val movesList = ArrayList<ArrayList<ChangeInfo>>()
    @JvmField val changesList = ArrayList<ArrayList<ChangeInfoAlt>>()
    @JvmField val additionsList = ArrayList<ArrayList<AnimatingHolder>>()
}

/** Animates one batch: moves (0) slide home, changes (1) fade in, additions (2) fade in; the batch is then done. */
class BatchRunnable(private val animator: ItemAnimatorImpl, private val batch: ArrayList<*>, private val kind: Byte) : Runnable {
    override fun run() {
        for (item in batch) {
            val view = when (item) { is ChangeInfo -> item.holder.itemView; is ChangeInfoAlt -> item.holder.itemView; else -> (item as AnimatingHolder).itemView }
            val animate = view.animate()
            when (kind.toInt()) {
                0 -> animate.translationX(0f).translationY(0f).setDuration(animator.moveDuration)
                1 -> animate.alpha(1f).setDuration(animator.changeDuration)
                else -> animate.alpha(1f).setDuration(animator.addDuration)
            }.start()
        }
        when (kind.toInt()) { 0 -> animator.movesList.remove(batch); 1 -> animator.changesList.remove(batch); else -> animator.additionsList.remove(batch) }
    }
}

/** The end of a removal's fade-out: the view is restored and the holder leaves the running removals. */
class FadeOutListener(private val animator: ItemAnimatorImpl, private val holder: AnimatingHolder, private val animate: ViewPropertyAnimator,
                      private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animate.setListener(null)
        view.alpha = 1f
        animator.removeAnimations.remove(holder)
    }
}

/** ViewCompat's cached reflective field, looked up once. */
object ViewAccess {
    @JvmField val cachedField: java.lang.reflect.Field? = runCatching { View::class.java.getDeclaredField("mAttachInfo") }.getOrNull()
}
