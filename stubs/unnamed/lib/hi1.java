// Stand-in: Media3 (the media item) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface hi1 {
}
