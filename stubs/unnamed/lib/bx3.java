// Stand-in: AndroidX core (TraceCompat's API level) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class bx3 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
