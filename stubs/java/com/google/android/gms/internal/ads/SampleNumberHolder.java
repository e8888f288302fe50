// Stand-in for the media library's SampleNumberHolder.
package com.google.android.gms.internal.ads;

public final class SampleNumberHolder {
    public long sampleNumber;
}
