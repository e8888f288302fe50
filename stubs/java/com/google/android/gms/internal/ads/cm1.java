// Stand-in for the media library's Log: e() logs a warning.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class cm1 {
    private cm1() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
