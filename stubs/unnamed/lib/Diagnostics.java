// Stand-in: Compose runtime (runtime error reporting) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class Diagnostics {
    public static void log(String message) {
        android.util.Log.e("ComposeRuntime", message);
    }
}
