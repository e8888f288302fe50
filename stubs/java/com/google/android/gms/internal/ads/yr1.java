// Stand-in for the media library's ParsableByteArray: a big-endian reader over a byte array, with
// a position b and a limit c.
package com.google.android.gms.internal.ads;

public final class yr1 {
    public byte[] a;
    public int b;
    public int c;

    public yr1(int limit) {
        a = new byte[limit];
        c = limit;
    }

    /** Makes room for limit bytes, with the position at 0 and the limit at limit. */
    public void f(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    public void h(int limit) {
        c = limit;
    }

    public void i(int position) {
        b = position;
    }

    public void j(int count) {
        b += count;
    }

    public int u() {
        return a[b++] & 0xff;
    }

    public int x() {
        return u() << 8 | u();
    }

    public int p() {
        return x() << 16 | x();
    }

    public long B() {
        return p() & 0xffffffffL;
    }

    public long A() {
        return B() << 32 | B();
    }

    /** Reads a number coded as a UTF-8 character of up to 7 bytes, as FLAC frame numbers are. */
    public long D() {
        int first = a[b];
        int length = 0;
        for (int bit = 7; bit >= 0 && (first & (1 << bit)) != 0; bit--) {
            length++;
        }
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = length == 0 ? first : first & ((1 << (7 - length)) - 1);
        for (int i = 1; i < length; i++) {
            int next = a[b + i];
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = value << 6 | (next & 0x3f);
        }
        b += Math.max(length, 1);
        return value;
    }

    public void e(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
