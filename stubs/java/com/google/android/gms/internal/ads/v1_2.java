// Stand-in for the media library's ExtractorInput, handed in by the caller: the peek calls read
// ahead of the read position without consuming.
package com.google.android.gms.internal.ads;

public interface v1_2 {
    /** The input's length, or -1 when it is not known. */
    long h();

    /** Peeks length bytes; false when the input ends first and allowEndOfInput is set. */
    boolean C(byte[] target, int offset, int length, boolean allowEndOfInput);

    void E(byte[] target, int offset, int length);

    long d();

    void y(int length);
}
