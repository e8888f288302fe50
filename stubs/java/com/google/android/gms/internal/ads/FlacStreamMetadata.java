// Stand-in for the media library's FLAC stream info. The lookup keys are the frame-header keys of
// the sample rate and of the bits per sample, -1 where a value has none.
package com.google.android.gms.internal.ads;

public final class FlacStreamMetadata {
    private static final int[] RATES = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] SAMPLE_SIZES = {-1, 8, 12, -1, 16, 20, 24, 32};

    public final int maxBlockSizeSamples;
    public final int sampleRate;
    public final int sampleRateLookupKey;
    public final int channels;
    public final int bitsPerSampleLookupKey;

    /**
     * Takes only four values here; the library's also carries block, frame and sample-count
     * fields.
     */
    public FlacStreamMetadata(
            int maxBlockSizeSamples, int sampleRate, int channels, int bitsPerSample) {
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.sampleRate = sampleRate;
        sampleRateLookupKey = keyOf(RATES, sampleRate);
        this.channels = channels;
        bitsPerSampleLookupKey = keyOf(SAMPLE_SIZES, bitsPerSample);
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
