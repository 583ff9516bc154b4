// Stand-in: Kotlin stdlib (EmptyMap) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Map;

public final class hm0 {
    public static final Map l = kotlin.collections.MapsKt.emptyMap();
}
