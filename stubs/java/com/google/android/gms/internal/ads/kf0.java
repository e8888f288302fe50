// Stand-in for an ads-library value class that holds one number.
package com.google.android.gms.internal.ads;

public final class kf0 {
    public final int a;

    public kf0(int a) {
        this.a = a;
    }
}
