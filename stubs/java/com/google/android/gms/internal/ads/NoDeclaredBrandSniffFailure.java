// Stand-in for the media library's sniff failure for an MP4 that declares no supported brand.
package com.google.android.gms.internal.ads;

public final class NoDeclaredBrandSniffFailure implements SniffFailure {
    public static final NoDeclaredBrandSniffFailure INSTANCE = new NoDeclaredBrandSniffFailure();

    private NoDeclaredBrandSniffFailure() {
    }
}
