// Stand-in for the media library's sniff failure for an MP4 whose brands are all unsupported.
package com.google.android.gms.internal.ads;

public final class h91 implements p2_2 {
    public final int[] compatibleBrands;

    public h91(int[] compatibleBrands) {
        this.compatibleBrands = compatibleBrands;
    }
}
