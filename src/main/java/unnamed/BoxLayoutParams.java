/*
 * Layout params that extend f03 and add a layoutSpec slot, which starts null. Each of the four
 * constructors forwards unchanged to the matching super constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class BoxLayoutParams extends f03 {
    public ci3 layoutSpec;

    public BoxLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BoxLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public BoxLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public BoxLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
