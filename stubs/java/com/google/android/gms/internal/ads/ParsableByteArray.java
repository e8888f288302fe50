// Stand-in for the media library's ParsableByteArray: a big-endian reader over a byte array, with
// a position and a limit.
package com.google.android.gms.internal.ads;

public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    /** Makes room for limit bytes, with the position at 0 and the limit at limit. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        position = 0;
        this.limit = limit;
    }

    public void setLimit(int limit) {
        // No check that limit fits data here, unlike the library.
        this.limit = limit;
    }

    public void setPosition(int position) {
        // No range check here; the library's setPosition, which its skipBytes also uses, rejects
        // positions outside 0 to limit.
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readUnsignedInt() {
        return readInt() & 0xffffffffL;
    }

    public long readLong() {
        return readUnsignedInt() << 32 | readUnsignedInt();
    }

    /** Reads a number coded as a UTF-8 character of up to 7 bytes, as FLAC frame numbers are. */
    public long readUtf8EncodedLong() {
        int first = data[position];
        int length = 0;
        for (int bit = 7; bit >= 0 && (first & (1 << bit)) != 0; bit--) {
            length++;
        }
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = length == 0 ? first : first & ((1 << (7 - length)) - 1);
        for (int i = 1; i < length; i++) {
            int next = data[position + i];
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = value << 6 | (next & 0x3f);
        }
        position += Math.max(length, 1);
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
