// Stand-in for the media library's TrackOutput, handed in by the caller.
package com.google.android.gms.internal.ads;

public interface TrackOutput {
    /** Takes length bytes of sample data from data. */
    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
