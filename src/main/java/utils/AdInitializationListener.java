/*
 * Writes a debug line under the "Ads" tag once the ads SDK reports that its start-up is complete.
 */
package utils;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that the ads SDK has finished starting.
 */
public class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d("Ads", "Ads initialization complete.");
    }
}
