// Stand-in for the media library's FLAC stream info: b the largest block size, e the sample rate,
// f its frame-header rate key (-1 when it has none), g the channel count and i the frame-header
// key of the bits per sample (-1 when it has none).
package com.google.android.gms.internal.ads;

public final class c2_2 {
    private static final int[] RATES = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] SAMPLE_SIZES = {-1, 8, 12, -1, 16, 20, 24, 32};

    public final int b;
    public final int e;
    public final int f;
    public final int g;
    public final int i;

    public c2_2(int maxBlockSize, int sampleRate, int channels, int bitsPerSample) {
        b = maxBlockSize;
        e = sampleRate;
        f = keyOf(RATES, sampleRate);
        g = channels;
        i = keyOf(SAMPLE_SIZES, bitsPerSample);
    }

    private static int keyOf(int[] values, int value) {
        for (int key = 1; key < values.length; key++) {
            if (values[key] == value) {
                return key;
            }
        }
        return -1;
    }
}
