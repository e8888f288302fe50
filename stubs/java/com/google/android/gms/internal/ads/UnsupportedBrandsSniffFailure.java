// Stand-in for the media library's sniff failure for an MP4 whose brands are all unsupported.
package com.google.android.gms.internal.ads;

public final class UnsupportedBrandsSniffFailure implements SniffFailure {
    public final int[] compatibleBrands;

    public UnsupportedBrandsSniffFailure(int[] compatibleBrands) {
        this.compatibleBrands = compatibleBrands;
    }
}
