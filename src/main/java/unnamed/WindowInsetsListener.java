/*
 * Callback that receives a view with its insets and returns an InsetsState.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {

    public abstract InsetsState onApplyWindowInsets(View view, InsetsState insets);
}
