// Stand-in: Compose runtime (updateChangedFlags) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class ChangedFlags {
    public static int update(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int mask(int flags) {
        return update(flags);
    }
}
