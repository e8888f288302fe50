/*
 * Checks home screen navigation. The home container starts on the speed-test fragment, the
 * analyzer and speed-test buttons swap fragments in that container, and the language button starts
 * the language screen. The second test shows that opening HomeActivity once changes where the
 * splash screen leads next.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.speedtest.ui.SpeedTestFragment;
import app.speedtest.ui.WifiAnalyzerFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsSpeedTestAndReachesWifiAnalyzerAndLanguageScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.home_container) instanceof SpeedTestFragment);
        // isShown confirms that the start button and all its ancestors are visible on first
        // display.
        assertTrue(home.findViewById(R.id.tv_start).isShown());

        home.findViewById(R.id.btn_wifi_analyzer).performClick();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.home_container) instanceof WifiAnalyzerFragment);
        // Switching back proves the buttons replace the fragment in both directions, not just
        // once.
        home.findViewById(R.id.btn_speed_test).performClick();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.home_container) instanceof SpeedTestFragment);

        home.findViewById(R.id.btn_language).performClick();
        assertEquals(LanguageChangeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterHomeHasOpenedTheSplashLeadsHome() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Before any home screen has opened, the splash leads to the first-time language picker.
        assertEquals(LanguageChangeFirstTimeActivity.class.getName(), SplashActivityTest.nextActivityAfterSplash(first));
        // Only setup runs and the activity is discarded, yet that is enough for the splash built
        // next to lead home instead.
        Robolectric.buildActivity(HomeActivity.class).setup();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), SplashActivityTest.nextActivityAfterSplash(second));
    }
}
