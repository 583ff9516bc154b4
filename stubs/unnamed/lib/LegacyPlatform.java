// Stand-in: OkHttp / Coil (the platform below SDK 34) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class LegacyPlatform implements PlatformApi {
}
