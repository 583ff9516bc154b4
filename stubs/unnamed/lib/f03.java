// Stand-in: AndroidX (a ViewGroup's margin layout params) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class f03 extends ViewGroup.MarginLayoutParams {
    public f03(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public f03(int width, int height) {
        super(width, height);
    }

    public f03(ViewGroup.LayoutParams source) {
        super(source);
    }

    public f03(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
