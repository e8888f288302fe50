// Stand-in for the media library's SampleNumberHolder.
package com.google.android.gms.internal.ads;

public final class z1_2 {
    public long a;
}
