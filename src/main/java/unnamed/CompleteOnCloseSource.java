/*
 * Wraps a body source so the codec's completion runs once per stream: with empty trailers when
 * reading reaches the end, or with the truncated-trailers marker when closed first.
 */
package unnamed;

public final class CompleteOnCloseSource extends BodySource {
    public boolean exhausted;

    public CompleteOnCloseSource(ConnectionCodec codec, TargetUrl url) {
        super(codec, url);
    }


    @Override
    public final void close() {
        // Close is idempotent, and after exhaustion it only sets the flag because complete already
        // ran during read.
        if (this.closed) return;
        if (!this.exhausted) {
            complete(ConnectionCodec.TRUNCATED_TRAILERS);
        }
        this.closed = true;
    }

    @Override
    public final long read(DataBuffer sink, long j) {
        if (j >= 0) {
            if (!this.closed) {
                // Once exhausted, reads return -1 without calling super again, so complete is
                // never repeated.
                if (this.exhausted) return -1L;
                long read = super.read(sink, j);
                if (read == -1) {
                    this.exhausted = true;
                    complete(HeaderList.EMPTY);
                    return -1L;
                }
                return read;
            } else {
                CoroutineErrors.illegalState("closed");
                return 0;
            }
        } else {
            CoroutineErrors.illegalArgument(MessageFormatter.prefixed(j, "byteCount < 0: "));
            return 0;
        }
    }
}
