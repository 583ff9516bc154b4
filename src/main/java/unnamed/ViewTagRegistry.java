/*
 * Walks a view tree looking for tagged views, visiting only views recorded in the trackedViews
 * map. That map holds its keys weakly, so views that are otherwise unreachable drop out of it on
 * their own.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewTagRegistry {

   public static final ArrayList pool = new ArrayList();
   public WeakHashMap trackedViews;
   public SparseArray keyedData;
   public WeakReference owner;

   public final View findTaggedView(View view) {
      WeakHashMap views = this.trackedViews;
      // An untracked view ends the search for its whole subtree, because children are only reached
      // through a tracked parent.
      if (views == null || !views.containsKey(view)) {
         return null;
      } else {
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            // Children are checked last-to-first
            for(int i = group.getChildCount() - 1; i >= 0; --i) {
               View found = this.findTaggedView(group.getChildAt(i));
               if (found != null) {
                  return found;
               }
            }
         }

         // When the view's tag list is non-empty, its last entry is null-checked through getClass
         // before TagReleaser.release runs.
         ArrayList tags = (ArrayList)view.getTag(2131362061);
         if (tags != null && !tags.isEmpty()) {
            tags.get(tags.size() - 1).getClass();
            TagReleaser.release();
         }

         return null;
      }
   }
}
