// Stand-in: Media3 (DefaultBandwidthMeter: its transfer counters, the bitrate sample window and the sample report) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class e90 {
    /** The initial estimates table the meter's class holds. */
    public static e13 p;

    /** The clock. */
    public Object d;
    /** The weighted bitrate samples. */
    public Samples f;
    /** Open transfers. */
    public int g;
    /** The sample's start time (ms). */
    public long h;
    /** Bytes in the current sample. */
    public long i;
    /** Total elapsed time (ms). */
    public long j;
    /** Total bytes. */
    public long k;
    /** The bitrate estimate. */
    public long l;

    /** maybeNotifyBandwidthSample(elapsedMs, bytes, bitrateEstimate). */
    public abstract void b(int elapsedMs, long bytesTransferred, long bitrateEstimate);

    /** SlidingPercentile: addSample(weight, value) and getPercentile. */
    public interface Samples {
        void a(int weight, float value);

        float i();
    }
}
