// Stand-in: Compose UI (MeasureResult) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Map;

public interface tv1 {
    /** width. */
    int a();

    /** height. */
    int b();

    /** alignmentLines. */
    Map c();

    /** placeChildren. */
    void d();
}
