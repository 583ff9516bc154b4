// Stand-in: the Android SDK level, when running on Android internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class VersionInfo {
    /** Build.VERSION.SDK_INT, or null off Android. */
    public static final Integer sdkInt = readSdkInt();

    private static Integer readSdkInt() {
        try {
            return android.os.Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            return null;
        }
    }
}
