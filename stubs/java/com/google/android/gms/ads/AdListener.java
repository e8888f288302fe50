// Stand-in for the ads SDK's banner callback.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /**
     * Takes a String here, not the SDK's LoadAdError.
     */
    public void onAdFailedToLoad(String error) {
    }
}
