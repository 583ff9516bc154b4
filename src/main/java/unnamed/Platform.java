/*
 * Chooses one PlatformApi when the class loads. VersionInfo.sdkInt below 34 gives LegacyPlatform;
 * 34 or above, or null, gives ModernPlatform.
 */
package unnamed;

public abstract class Platform {
    public static final PlatformApi platform;

    static {
        if (VersionInfo.sdkInt != null && VersionInfo.sdkInt < 34) {
            platform = new LegacyPlatform();
        } else {
            platform = new ModernPlatform();
        }
    }

    public Platform() {}

    public Platform(int ignored) {}
}
