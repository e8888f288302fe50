// Stand-in for the media library's CRC-8 table, of the polynomial 0x07.
package com.google.android.gms.internal.ads;

public final class Crc8 {
    private static final int POLYNOMIAL = 0x07;
    public static final int[] TABLE = new int[256];

    static {
        for (int value = 0; value < 256; value++) {
            int crc = value;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ POLYNOMIAL) & 0xff : crc << 1 & 0xff;
            }
            TABLE[value] = crc;
        }
    }

    private Crc8() {
    }
}
