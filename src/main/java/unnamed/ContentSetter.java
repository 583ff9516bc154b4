/*
 * Installs Compose content as an activity's view. It reuses a ComposeView that is already first in
 * the content frame, or creates and attaches a new one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContentSetter {
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static void setContent(ComponentActivity activity, Content content) {
        final View decor = activity.
                getWindow().
                getDecorView().
                findViewById(android.R.id.content);

        // The content frame is cast to a ViewGroup; if it has no children, getChildAt returns null
        // and a new view is made.
        final View view = ((ViewGroup) decor).getChildAt(0);

        final ComposeView composeView = view instanceof ComposeView ? (ComposeView) view : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            final ComposeView composeView_ = new ComposeView(activity);
            composeView_.setParentCompositionContext(null);
            composeView_.setContent(content);

            final View view_ = activity.getWindow().getDecorView();

            // Register the activity as the decor view's tree owners where none is set yet.
            if (LifecycleUtils.get(view_) == null) {
                view_.setTag(R.id.view_tree_lifecycle_owner, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(view_) == null) {
                view_.setTag(R.id.view_tree_view_model_store_owner, activity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(view_) == null) {
                view_.setTag(R.id.view_tree_saved_state_registry_owner, activity);
            }

            // The owner tags go on the decor view before setContentView attaches the new view, and
            // owners that are already set are left as they are. The view is added with
            // wrap-content size on both axes.
            activity.setContentView(composeView_, wrapParams);
        }
    }
}
