// Stand-in: OkHttp / Coil (the platform from SDK 34) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ModernPlatform implements PlatformApi {
}
