// Stand-in for an ads-library value class that holds one number.
package com.google.android.gms.internal.ads;

public final class wh0 {
    public final int a;

    public wh0(int a) {
        this.a = a;
    }
}
