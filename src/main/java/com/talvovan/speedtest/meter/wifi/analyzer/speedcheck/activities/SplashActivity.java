/*
 * Acts as the launch screen: it applies the stored language before inflating any layout, shows an
 * ads notice depending on AdHelper.hasAds and starts ad loading. After eight seconds it sends the
 * user to the first-time language picker or to HomeActivity, based on the "first_time_lunch" flag
 * in "Settings".
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import utils.AdHelper;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    public AdHelper adHelper;
    public TextView adsTextView;
    public Handler handler;
    public static final int ZERO_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done before setContentView so the splash layout's strings resolve in the saved language,
        // which is "en" when none is stored.
        String lang = getSharedPreferences("Settings", MODE_PRIVATE).getString("My_Lang", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        Log.e("tag", lang + " Locale is loaded.");

        // Set before the content view is inflated so the splash fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_splash);

        adsTextView = findViewById(R.id.txt_action_contain_ads);
        if (AdHelper.hasAds(this)) {
            adsTextView.setText(R.string.contain_ads);
        } else {
            adsTextView.setText("Powerd By: Sample Apps");
        }

        // Writes "Mbps" under "UNIT" in the separate "setting" file on every launch, replacing any
        // earlier value.
        SharedPreferences.Editor editor = getSharedPreferences("setting", MODE_PRIVATE).edit();
        editor.putString("UNIT", "Mbps");
        editor.apply();

        adHelper = new AdHelper(SplashActivity.this);
        AdHelper.loadAds(this);

        // Created on the main thread, so the delayed routing below runs on the UI thread.
        handler = new Handler();
        handler.postDelayed(() -> {
            SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
            // An absent flag counts as a first launch and opens the language picker.
            if (pref.getBoolean("first_time_lunch", true)) {
                startActivity(new Intent(SplashActivity.this, LanguageChangeFirstTimeActivity.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }, 8000);
    }

    @Override
    public final void onDestroy() {
        // A splash left before its 8 seconds opens no screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
