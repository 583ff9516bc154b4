// Stand-in: Media3 (DecoderInputBuffer) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class BaseMediaBuffer {
    /** C.BUFFER_FLAG_* bits. */
    public int flags;
    public long timeUs;

    public final boolean isEndOfStream() {
        return (flags & 4) != 0;
    }
}
