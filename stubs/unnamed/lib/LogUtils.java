// Stand-in: a library's warning log under its renamed name.
package unnamed;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
