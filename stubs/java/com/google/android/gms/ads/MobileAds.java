// Stand-in for the Google Mobile Ads SDK entry point. There is no ad network here: a() reports at
// once that initialisation is complete.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }
}
