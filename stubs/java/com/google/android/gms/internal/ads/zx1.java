// Stand-in for the media library's CRC tables: m is the CRC-8 table of polynomial a (0x07).
package com.google.android.gms.internal.ads;

public final class zx1 {
    public static final int a = 0x07;
    public static final int[] m = new int[256];

    static {
        for (int value = 0; value < 256; value++) {
            int crc = value;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ a) & 0xff : crc << 1 & 0xff;
            }
            m[value] = crc;
        }
    }

    private zx1() {
    }
}
