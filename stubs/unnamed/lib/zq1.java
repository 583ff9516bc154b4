// Stand-in: the Compose runtime's RecomposeScopeImplKt under its renamed name (zq1); members the first-commit copies call.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class zq1 {
    /** updateChangedFlags. */
    public static int r(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
