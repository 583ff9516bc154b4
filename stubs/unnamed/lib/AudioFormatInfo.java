// Stand-in: Media3 (Tracks) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class AudioFormatInfo {
}
