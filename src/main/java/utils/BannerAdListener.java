/*
 * Switches a banner container's visibility from ad load callbacks: a loaded ad makes it visible,
 * while a failed load logs the error under the "Ads" tag and hides it.
 */
package utils;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner's container while an ad is loaded and hides it when none could be.
 */
public class BannerAdListener extends AdListener {
    public final RelativeLayout container;
    public final AdView adView;

    public BannerAdListener(RelativeLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        Log.d("Ads", "Banner failed to load: " + error);
        // GONE rather than INVISIBLE, so the empty container takes no space.
        container.setVisibility(View.GONE);
    }
}
