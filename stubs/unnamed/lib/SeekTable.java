// Stand-in: Media3 (SeekMap) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface SeekTable {
}
