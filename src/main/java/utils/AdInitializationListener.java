package utils;

import android.util.Log;

import com.google.android.gms.ads.InitializationListener;

/**
 * Logs that the ads SDK has finished starting.
 */
public class AdInitializationListener implements InitializationListener {
    @Override
    public void onInitializationComplete() {
        Log.d("Ads", "Ads initialization complete.");
    }
}
