/*
 * A SampleBuffer built with arguments 1 and 0 that also carries a mutable long timestamp.
 */
package unnamed;

public class TimestampedBuffer extends SampleBuffer {
    public long timestamp;

    public TimestampedBuffer() {
        super(1, 0);
    }
}
