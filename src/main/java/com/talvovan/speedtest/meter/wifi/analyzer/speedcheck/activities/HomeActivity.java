/*
 * Hosts the main screen. onCreate sets the layout, records in the "Settings" preferences that Home
 * was reached, and on a fresh start shows a new SpeedTestFragment in home_container. It then wires
 * three buttons: two replace the fragment and one opens LanguageChangeActivity. Every swap goes
 * through showFragment.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import app.speedtest.ui.SpeedTestFragment;
import app.speedtest.ui.WifiAnalyzerFragment;

/**
 * Main screen: shows the speed test or the Wi-Fi analyzer and opens the language screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Home has been reached once, so later launches go from the splash straight to Home.
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("first_time_lunch", false).apply();

        // After a restart the fragment manager brings back the fragment that was shown.
        if (savedInstanceState == null) {
            showFragment(new SpeedTestFragment());
        }
        // Each tap builds a new fragment, so the one being replaced keeps none of its state, even
        // when the same button is tapped again.
        findViewById(R.id.btn_speed_test).setOnClickListener(v -> showFragment(new SpeedTestFragment()));
        findViewById(R.id.btn_wifi_analyzer).setOnClickListener(v -> showFragment(new WifiAnalyzerFragment()));
        findViewById(R.id.btn_language).setOnClickListener(v ->
                startActivity(new Intent(HomeActivity.this, LanguageChangeActivity.class)));
    }

    public final void showFragment(Fragment fragment) {
        // commitNow finishes the replace before it returns, and with no back stack entry Back
        // leaves the activity instead of returning to the previous fragment.
        getFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commitNow();
    }
}
