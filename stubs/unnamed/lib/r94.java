// Stand-in: AndroidX core's WindowInsetsAnimationCompat.Impl21 under its renamed name (r94); members the first-commit
// copies call.
package unnamed;

import android.view.View;

public final class r94 {
    /** dispatchOnEnd: the animation is over, so the view takes its final insets. */
    public static void f(v94 animation, View view) {
        view.requestApplyInsets();
    }
}
