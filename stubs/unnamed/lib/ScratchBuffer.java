// Stand-in: Media3 (ParsableByteArray) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ScratchBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ScratchBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Empties the buffer for limit bytes, growing it when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Skips a four-byte field whose value is not needed (a page's serial number, sequence number or checksum). */
    public void skipInt() {
        position += 4;
    }

    /** Four bytes, big-endian. */
    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    /** Eight bytes, little-endian (as Ogg stores its granule position). */
    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }
}
