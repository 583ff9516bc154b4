/*
 * Contract for a timestamp reader: exposes its seek table, moves to a time in microseconds, and
 * reads timestamps from an input.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public interface PositionSeeker {

  SeekTable getSeekMap();

  void seek(long timeUs);

  long readTimestamp(ExtractorSource input) throws ParserException, EOFException;
}
