/*
 * Declares the readiness, error, skip and read operations of a sample stream.
 */
package unnamed;

public interface ReadableStream {

	boolean isReady();

	void maybeThrowError();

	int skipData(long positionUs);

	int readData(FormatHolder formatHolder, BaseMediaBuffer buffer, int readFlags);
}
