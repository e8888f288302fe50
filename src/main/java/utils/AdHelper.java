/*
 * loadAds checks for a connected network through ConnectivityManager and only then calls
 * initialize, which starts MobileAds with an AdInitializationListener; initialize is called again
 * on every call made while online.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK, but only while the device is online, since ads need a network.
 */
public class AdHelper {
    public final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    // True while the device has a connected network
    public static boolean hasAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void initialize(Context context) {
        MobileAds.initialize(context, new AdInitializationListener());
    }

    public static void loadAds(Activity activity) {
        if (hasAds(activity)) {
            initialize(activity);
        }
    }
}
