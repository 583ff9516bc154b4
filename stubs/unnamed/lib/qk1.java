// Stand-in: Compose foundation (an empty MeasureResult: no size, no alignment lines, nothing to place) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class qk1 implements tv1 {
    public final byte kind;

    public qk1(byte kind) {
        this.kind = kind;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public Map c() {
        return Collections.emptyMap();
    }

    @Override
    public void d() {
    }
}
