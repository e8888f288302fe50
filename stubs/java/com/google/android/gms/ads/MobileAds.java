// Stand-in for the Google Mobile Ads SDK entry point. There is no ad network here: initialize()
// reports at once that initialisation is complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once, with no InitializationStatus, unlike the SDK.
        listener.onInitializationComplete();
    }
}
