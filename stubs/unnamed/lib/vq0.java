// Stand-in: Media3 (ExtractorInput) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface vq0 {
    /** peekFully: false when the input ends first and allowEndOfInput is set. */
    boolean d(byte[] target, int offset, int length, boolean allowEndOfInput);

    long getPosition();

    /** The peek position. */
    long e();

    /** resetPeekPosition. */
    void j();

    /** advancePeekPosition. */
    void k(int length);

    /** skip: the bytes skipped, or -1 at the end of the input. */
    int g(int length);
}
