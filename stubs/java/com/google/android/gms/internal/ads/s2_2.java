// Stand-in for the media library's TrackOutput, handed in by the caller.
package com.google.android.gms.internal.ads;

public interface s2_2 {
    /** Takes length bytes of sample data from data. */
    void e(int length, yr1 data);

    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
