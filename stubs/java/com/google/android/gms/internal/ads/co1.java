// Stand-in for an ads-library flag: a is whether OMID logging is on.
package com.google.android.gms.internal.ads;

public final class co1 {
    public static final Boolean a = Boolean.TRUE;

    private co1() {
    }
}
