// Stand-in: AndroidX core (WindowInsetsCompat as the Compose insets read it: insets and visibility by type) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.graphics.Insets;

public class InsetsSnapshot {
    public final Store store;

    public InsetsSnapshot(Store store) {
        this.store = store;
    }

    /** getInsets(typeMask) and isVisible(typeMask). */
    public interface Store {
        Insets insetsFor(int typeMask);

        boolean visibleFor(int typeMask);
    }
}
