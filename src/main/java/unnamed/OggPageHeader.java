package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

/**
 * An Ogg page header.
 */
public final class OggPageHeader {

  public short type;
  public long granulePosition;
  public short segmentCount;
  public int headerSize;
  public int payloadSize;

  /**
   * The array holds 255 entries because the segment count is one unsigned byte.
   */
  public final int[] laceValues = new int[255];
  public final ScratchBuffer scratch = new ScratchBuffer(/* limit= */ 255);

  /**
   * Resets the header, and populates it with data from {@code input}.
   *
   * @param input The input to read data from.
   * @param quiet If {@code true}, return {@code false} instead of throwing when the input ends
   *     early or the bit stream revision is unsupported.
   * @return {@code true} if the page header was successfully populated from {@code input}.
   * @throws ParserException If the bit stream revision is unsupported and {@code quiet} is false.
   * @throws EOFException On unexpected end of stream when {@code quiet} is false.
   */
  public boolean populate(vq0 input, boolean quiet)
      throws ParserException, EOFException {
    // reset header state
    type = 0;
    granulePosition = 0L;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;

    // populate page header
    scratch.reset(/* limit= */ 27);
    boolean headerRead;
    try {
      // This reads the fixed 27-byte part of the page header.
      headerRead = input.d(scratch.data, 0, 27, /* allowEndOfInput= */ quiet);
    } catch (Exception e) {
      // The read may end in an EOFException that its signature does not declare.
      if (!quiet || !(e instanceof EOFException)) {
        throw e;
      }
      headerRead = false;
    }
    if (!headerRead || scratch.readUnsignedInt() != 0x4f676753L) { // OggS in ASCII.
      return false;
    }
    int revision = scratch.readUnsignedByte();
    // Only revision 0 is accepted.
    if (revision != 0) {
      if (quiet) {
        return false;
      }
      throw ParserException.c("unsupported bit stream revision");
    }
    type = (short) scratch.readUnsignedByte();
    granulePosition = scratch.readLong();
    scratch.skipInt();
    scratch.skipInt();
    scratch.skipInt();
    segmentCount = (short) scratch.readUnsignedByte();
    // For example, 3 segments give a header size of 30 bytes.
    headerSize = 27 + segmentCount;

    // populate laceValues
    scratch.reset(segmentCount);
    boolean lacesRead;
    try {
      lacesRead = input.d(
          scratch.data, /* offset= */ 0, /* length= */ segmentCount, /* allowEndOfInput= */ quiet);
    } catch (Exception e) {
      if (!quiet || !(e instanceof EOFException)) {
        throw e;
      }
      lacesRead = false;
    }
    if (!lacesRead) {
      return false;
    }
    // The payload size is the sum of the lace values. For example, 255, 255 and 10 give 520 bytes.
    for (int i = 0; i < segmentCount; i++) {
      laceValues[i] = scratch.readUnsignedByte();
      payloadSize += laceValues[i];
    }
    return true;
  }

  /**
   * Peeks from the {@code input} and searches for the first Ogg page header. On success the peek
   * position is reset and {@code true} is returned; otherwise the input is skipped up to the limit
   * or the end of stream.
   *
   * @param input The input to peek and search.
   * @param limit The limit in bytes to search, or {@code -1} for an unlimited search.
   * @return {@code true} if a page was found before reaching the limit or the end of stream, or
   *     {@code false} otherwise.
   */
  public boolean skipToPageHeader(vq0 input, long limit) {
    // input.getPosition() must equal input.e() before searching starts.
    Checks.checkArgument(input.getPosition() == input.e());

    scratch.reset(/* limit= */ 4);
    // Adding 4 ensures the whole four-byte capture pattern fits before the limit.
    while (limit == -1L || input.getPosition() + 4 < limit) {
      boolean peeked = false;
      try {
        peeked = input.d(scratch.data, 0, 4, /* allowEndOfInput= */ true);
      } catch (Exception e) {
        if (!(e instanceof EOFException)) {
          throw e;
        }
      }
      if (!peeked) {
        break;
      }
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == 0x4f676753L) {
        input.j();
        return true;
      }
      // The search moves one byte and retries, so a pattern at any offset is found.
      input.k(1);
    }

    // Not found.
    while ((limit == -1L || input.getPosition() < limit) && input.g(1) != -1) {
    }
    return false;
  }
}
