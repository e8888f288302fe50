/*
 * Shows one finished speed test: it reads the results as strings from the launching Intent's
 * extras, fills the matching TextViews and loads a banner ad into the "banner" container. Jitter
 * is reformatted to two decimals and the date is converted from an epoch-milliseconds string
 * through the date_format resource, while the other values are displayed as given. Retest and back
 * both just finish, returning to the previous activity, and share sends the download, upload and
 * ping result texts as plain text through a chooser.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import utils.AdInitializationListener;
import utils.BannerAdListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class ResultsActivity extends AppCompatActivity {
    public ImageView backButton;
    public RelativeLayout shareButton, retestLayout;
    public TextView downloadValueView, uploadValueView, pingValueView, jitterValueView, downloadUnitView, uploadUnitView, wifiNameView, dateView, downloadResultView, uploadResultView, pingResultView;
    /**
     * Pattern "0.00" rounds to two places and pads, so 4.5 prints as "4.50".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");//always 2 decimal point fixed

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_results);

        // Starts the Mobile Ads SDK before the banner below requests an ad.
        MobileAds.initialize(this, new AdInitializationListener());
        RelativeLayout bannerContainer = findViewById(R.id.banner);
        // The banner is built in code and added to the container; its listener is given both the
        // container and the view.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mAdView.loadAd(new AdRequest(adRequest));
        bannerContainer.addView(mAdView);
        mAdView.setAdListener(new BannerAdListener(bannerContainer, mAdView));

        retestLayout = findViewById(R.id.retest_rl_result);
        backButton = findViewById(R.id.back_result);
        shareButton = findViewById(R.id.share_result);

        downloadValueView = findViewById(R.id.tv_download_value_result);
        uploadValueView = findViewById(R.id.tv_upload_value_result);
        pingValueView = findViewById(R.id.tv_ping_value_result);
        jitterValueView = findViewById(R.id.tv_jitter_value_result);
        downloadUnitView = findViewById(R.id.tv_download_unit_result);
        uploadUnitView = findViewById(R.id.tv_upload_unit_result);
        wifiNameView = findViewById(R.id.id_wifi_name_result);
        dateView = findViewById(R.id.id_date_result);
        downloadResultView = findViewById(R.id.id_download_result);
        uploadResultView = findViewById(R.id.id_upload_result);
        pingResultView = findViewById(R.id.id_ping_result);

        // Without extras every view keeps its layout text.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String jitterValueString = b.getString("jitterValue");
            if (jitterValueString != null) {
                try {
                    // Only strings with a decimal point pass: "4.5" shows "4.50", "12" is skipped
                    // and leaves the view unchanged, and "." matches but fails to parse, landing
                    // in the catch.
                    if (Pattern.matches("([0-9]*)\\.([0-9]*)", jitterValueString)) {
                        double a = Double.parseDouble(jitterValueString);
                        jitterValueView.setText(decimalFormat.format(a));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            // These extras are shown exactly as the sender formatted them.
            downloadValueView.setText(b.getString("downloadValue"));
            uploadValueView.setText(b.getString("uploadValue"));
            pingValueView.setText(b.getString("pingValue"));
            downloadUnitView.setText(b.getString("downloadUnit"));
            uploadUnitView.setText(b.getString("uploadUnit"));
            wifiNameView.setText(b.getString("wifiName"));

            String dateMsString = b.getString("dateResult");
            if (dateMsString != null) {
                // The pattern comes from a string resource, so it follows the active locale's
                // resources.
                DateFormat formatter = new SimpleDateFormat(getString(R.string.date_format));
                Calendar calendar = Calendar.getInstance();
                try {
                    // dateResult holds epoch milliseconds; a non-numeric value prints a stack
                    // trace and leaves the date view untouched.
                    calendar.setTimeInMillis(Long.parseLong(dateMsString));
                    dateView.setText(formatter.format(calendar.getTime()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            downloadResultView.setText(b.getString("downloadResult"));
            uploadResultView.setText(b.getString("uploadResult"));
            pingResultView.setText(b.getString("pingResult"));
        }

        // Retest and back both close this screen and return to the previous activity in the stack.
        retestLayout.setOnClickListener(view -> finish());

        backButton.setOnClickListener(view -> finish());

        shareButton.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Built from the result views' current text, so it carries whatever the extras filled
            // in.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download: " + downloadResultView.getText().toString()
                    + "\nUpload: " + uploadResultView.getText().toString()
                    + "\nPing: " + pingResultView.getText().toString());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });
    }

}
