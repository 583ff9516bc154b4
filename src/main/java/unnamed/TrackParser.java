/*
 * Metadata decoder with two modes fixed by the constructor byte. Mode 0 walks a bit-packed table
 * of entries and returns one AppEntry per entry that has both a base string (from a tag 2,
 * protocol 3 descriptor) and a suffix string (from tag 21). Any other mode reads a single
 * EventRecord. Both modes hand the buffer's backing array and limit to their readers.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TrackParser extends AppContainer {
   public final byte type;

   public TrackParser(byte mode) {
      this.type = mode;
   }

   @Override
   public final ParsedTracks parse(MetadataInput reply, ByteBuffer data) {
      switch(this.type) {
         case 0:
            // only tables with id 116 are parsed
            if (data.get() != 116) {
               return null;
            }

            byte[] array = data.array();
            int limit = data.limit();
            BitReader bits = new BitReader(limit, array);
            bits.skipBits(12);
            int sectionLength = bits.readBits(12);
            // The end is measured from the byte after the 12-bit length and stops 4 bytes short:
            // at byte 3 with length 100, it is 99.
            int end = bits.getBytePosition() + sectionLength - 4;
            bits.skipBits(44);
            // Skips a whole block whose byte length is given by a 12-bit field.
            bits.skipBytes(bits.readBits(12));
            bits.skipBits(16);
            List<AppEntry> parsedTracks = new ArrayList<>();

            // Each entry has 48 skipped bits, an 8-bit type, 4 skipped bits and a 12-bit length of
            // its descriptor loop.
            while(bits.getBytePosition() < end) {
               bits.skipBits(48);
               int entryType = bits.readBits(8);
               bits.skipBits(4);
               int descriptorsLength = bits.readBits(12);
               int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
               String suffix = null;
               String base = null;

               while(bits.getBytePosition() < descriptorsEnd) {
                  int tag = bits.readBits(8);
                  int length = bits.readBits(8);
                  int descriptorEnd = bits.getBytePosition() + length;
                  if (tag == 2) {
                     int protocol = bits.readBits(16);
                     bits.skipBits(8);

                     if (protocol == 3) {
                        // If several bases appear, the last one read is kept. Each base is
                        // followed by a count of length-prefixed extension strings, which are
                        // skipped.
                        while (bits.getBytePosition() < descriptorEnd) {
                           int baseLength = bits.readBits(8);
                           Charset charset = StandardCharsets.US_ASCII;
                           byte[] bytes = new byte[baseLength];
                           bits.readBytesInto(baseLength, bytes);
                           base = new String(bytes, charset);
                           int extensionCount = bits.readBits(8);

                           for (int i = 0; i < extensionCount; i++) {
                              bits.skipBytes(bits.readBits(8));
                           }
                        }
                     }
                  } else if (tag == 21) {
                     Charset charset = StandardCharsets.US_ASCII;
                     byte[] bytes = new byte[length];
                     bits.readBytesInto(length, bytes);
                     suffix = new String(bytes, charset);
                  }

                  // Jumping to the recorded end keeps the next descriptor aligned, however much of
                  // this body was read.
                  bits.setBitPosition(descriptorEnd * 8);
               }

               bits.setBitPosition(descriptorsEnd * 8);

               // A later descriptor with the same tag overwrites an earlier one. Base "abc/" with
               // suffix "start" gives "abc/start".
               if (base != null && suffix != null) {
                  parsedTracks.add(new AppEntry(entryType, base.concat(suffix)));
               }
            }

            // An empty result is reported as null rather than as an empty ParsedTracks.
            if (parsedTracks.isEmpty()) {
               return null;
            }

            return new ParsedTracks(parsedTracks);
         default:
            Object defaultReader = ByteReader.DEFAULT;
            byte[] array2 = data.array();
            int limit2 = data.limit();
            return new ParsedTracks(new MetadataEntry[]{readRecord(new ByteReader(limit2, array2))});
      }
   }

   /**
    * Reads two strings and two longs in that order, then copies every remaining byte from the
    * reader's position up to its limit.
    */
   public static EventRecord readRecord(ByteReader input) {
      String firstText = input.readString();
      String secondText = input.readString();
      return new EventRecord(firstText, secondText, input.readLong(), input.readLong(), Arrays.copyOfRange(input.data, input.position, input.limit));
   }
}
