package unnamed;

/**
 * Stand-in: Media3 DecoderInputBuffer internal under its renamed name; members the first-commit
 * copies call.
 */
public class SampleBuffer {
    public final int bufferReplacementMode;
    public final int paddingSize;

    public SampleBuffer(int bufferReplacementMode, int paddingSize) {
        this.bufferReplacementMode = bufferReplacementMode;
        this.paddingSize = paddingSize;
    }
}
