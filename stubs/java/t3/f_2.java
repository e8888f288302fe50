// Stand-in for the chart library's Utils: c() turns density-independent pixels into pixels.
package t3;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
