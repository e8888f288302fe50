// Stand-in for the media library's ExtractorInput, handed in by the caller: the peek calls read
// ahead of the read position without consuming.
package com.google.android.gms.internal.ads;

/**
 * Declares no IOException, unlike the library's.
 */
public interface ExtractorInput {
    /** The input's length, or -1 when it is not known. */
    long getLength();

    /** Peeks length bytes; false when the input ends first and allowEndOfInput is set. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] target, int offset, int length);

    long getPeekPosition();

    void advancePeekPosition(int length);
}
