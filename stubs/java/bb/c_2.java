// Stand-in for the media library's sniff failure for an MP4 whose fragmentation is not the one
// probed for: G when the file is fragmented, H when it is not.
package bb;

import com.google.android.gms.internal.ads.p2_2;

public final class c_2 implements p2_2 {
    public static final c_2 G = new c_2(true);
    public static final c_2 H = new c_2(false);

    public final boolean fileFragmented;

    private c_2(boolean fileFragmented) {
        this.fileFragmented = fileFragmented;
    }
}
