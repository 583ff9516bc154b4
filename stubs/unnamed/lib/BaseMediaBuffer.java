// Stand-in: Media3 (DecoderInputBuffer) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class BaseMediaBuffer {
}
