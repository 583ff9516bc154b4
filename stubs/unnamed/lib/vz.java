// Stand-in: Compose runtime (Composer.Empty, the unset slot) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class vz {
    public static final Object a = androidx.compose.runtime.Composer.Empty;
}
