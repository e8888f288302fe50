// Stand-in for an ads-library value class that holds one number.
package com.google.android.gms.internal.ads;

public final class pv {
    public final int a;

    public pv(int a) {
        this.a = a;
    }
}
