// Stand-in for the chart library's Utils: convertDpToPixel() turns density-independent pixels
// into pixels.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init() here; the library returns dp unchanged before it.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
