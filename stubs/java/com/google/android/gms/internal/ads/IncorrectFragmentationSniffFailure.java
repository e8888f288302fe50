// Stand-in for the media library's sniff failure for an MP4 whose fragmentation is not the one
// probed for.
package com.google.android.gms.internal.ads;

public final class IncorrectFragmentationSniffFailure implements SniffFailure {
    public static final IncorrectFragmentationSniffFailure FILE_FRAGMENTED =
            new IncorrectFragmentationSniffFailure(true);
    public static final IncorrectFragmentationSniffFailure FILE_NOT_FRAGMENTED =
            new IncorrectFragmentationSniffFailure(false);

    public final boolean fileFragmented;

    private IncorrectFragmentationSniffFailure(boolean fileFragmented) {
        this.fileFragmented = fileFragmented;
    }
}
