/*
 * Feeds ResultsActivity a launch intent of figure extras and checks how each figure is shown,
 * shared and dismissed. open fills every extra the activity reads, lets only jitter vary and
 * builds the activity from that intent. The last test checks the splash screen's notice with and
 * without a network.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns a fully created activity whose download, upload and ping values agree with their
     * matching Result strings.
     */
    private static ResultsActivity open(String jitter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class)
                .putExtra("downloadValue", "45.2").putExtra("uploadValue", "12.8")
                .putExtra("pingValue", "18").putExtra("jitterValue", jitter)
                .putExtra("downloadUnit", "Mbps").putExtra("uploadUnit", "Mbps")
                .putExtra("wifiName", "HomeNet").putExtra("dateResult", "1700000000000")
                .putExtra("downloadResult", "45.2 Mbps").putExtra("uploadResult", "12.8 Mbps")
                .putExtra("pingResult", "18 ms");
        return Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTestsFiguresAndSharesThem() {
        ResultsActivity results = open("2.5");
        assertEquals("45.2", text(results, R.id.tv_download_value_result));
        assertEquals("12.8", text(results, R.id.tv_upload_value_result));
        assertEquals("18", text(results, R.id.tv_ping_value_result));
        // Jitter that contains a decimal point is shown with two decimals: "2.5" becomes "2.50".
        assertEquals("2.50", text(results, R.id.tv_jitter_value_result));
        assertEquals("Mbps", text(results, R.id.tv_download_unit_result));
        assertEquals("HomeNet", text(results, R.id.id_wifi_name_result));
        // The expected date is formatted from the same millisecond value with the app's own
        // date_format pattern, so the check holds in whatever time zone and locale the run uses.
        assertEquals(new SimpleDateFormat(results.getString(R.string.date_format)).format(new Date(1700000000000L)),
                text(results, R.id.id_date_result));

        results.findViewById(R.id.share_result).performClick();
        Intent chooser = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text joins the three ready-made Result extras with newlines, not the separate
        // values and units.
        assertEquals("Download: 45.2 Mbps\nUpload: 12.8 Mbps\nPing: 18 ms", send.getStringExtra(Intent.EXTRA_TEXT));

        results.findViewById(R.id.retest_rl_result).performClick();
        assertTrue(results.isFinishing());
        // A fresh activity is needed because the first one is already finishing after retest.
        ResultsActivity other = open("2.5");
        other.findViewById(R.id.back_result).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void jitterWithoutDecimalPointAndMissingExtrasKeepLayoutDefaults() {
        // Jitter without a decimal point leaves the layout's "0" in place instead of being
        // formatted.
        assertEquals("0", text(open("5"), R.id.tv_jitter_value_result));

        // With no extras at all, the activity still opens and keeps the layout defaults "0" and
        // "-".
        ResultsActivity empty = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        assertEquals("0", text(empty, R.id.tv_download_value_result));
        assertEquals("-", text(empty, R.id.id_date_result));
    }

    @Test
    public void bannerContainerHidesWhenNoAdLoads() {
        ResultsActivity results = open("2.5");
        // Draining the looper runs whatever the activity posted; with no ad loaded by then, the
        // banner container is GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, results.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void splashNoticeFollowsTheNetwork() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.contain_ads),
                text(Robolectric.buildActivity(SplashActivity.class).setup().get(), R.id.txt_action_contain_ads));

        // Clearing the active network makes the splash show the fixed credit line in place of the
        // ads notice.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals("Powerd By: Sample Apps",
                text(Robolectric.buildActivity(SplashActivity.class).setup().get(), R.id.txt_action_contain_ads));
    }
}
