// Stand-in: OkHttp / Coil (the platform the copies pick by SDK level) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface PlatformApi {
}
