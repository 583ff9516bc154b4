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

    /** rulers: none unless a result sets them. */
    default yy0 e() {
        return null;
    }

    /** the second rulers hook (a placement-scope function): none unless a result sets it. */
    default mz0 f() {
        return null;
    }

    /** lookahead rulers: none unless a result sets them. */
    default yy0 g() {
        return null;
    }
}
