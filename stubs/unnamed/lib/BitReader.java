// Stand-in: Media3 ParsableBitArray (a bit reader over a byte array) under its renamed name; members the first-commit copies call.
package unnamed;

public final class BitReader {
    public final byte[] data;
    public final int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    public int getBytePosition() {
        return byteOffset;
    }

    public void setBitPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public void skipBits(int count) {
        int bytes = count / 8;
        byteOffset += bytes;
        bitOffset += count - bytes * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
    }

    /** Skips whole bytes; the reader must be byte aligned. */
    public void skipBytes(int count) {
        byteOffset += count;
    }

    /** Reads up to 32 bits, most significant first. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    /** Reads count whole bytes into target; the reader must be byte aligned. */
    public void readBytesInto(int count, byte[] target) {
        System.arraycopy(data, byteOffset, target, 0, count);
        byteOffset += count;
    }
}
