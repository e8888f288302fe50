// Stand-in for the media library's sniff failure for an atom smaller than its own header.
package s4;

import com.google.android.gms.internal.ads.p2_2;

public final class l0_2 implements p2_2 {
}
