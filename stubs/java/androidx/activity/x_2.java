// Stand-in for the media library's sniff failure for an MP4 that declares no supported brand.
package androidx.activity;

import com.google.android.gms.internal.ads.p2_2;

public final class x_2 implements p2_2 {
    public static final x_2 y = new x_2();

    private x_2() {
    }
}
