/*
 * Checks, under Robolectric, where the splash screen sends a launch. A first launch applies the
 * saved My_Lang language, resets the speed unit to Mbps and opens the language picker. A later
 * launch opens home, and leaving the splash early opens nothing. Each route must start between
 * seven and eight seconds after setup.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Splitting the wait at seven seconds makes a launch before then fail the second null check,
     * and a launch after eight seconds fail the finishing check.
     */
    public static String nextActivityAfterSplash(SplashActivity splash) {
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAppliesLanguageStoresUnitAndOpensLanguagePickerAfterEightSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // No first_time_lunch flag is written, so the splash must take this as the first launch;
        // the stored Kbps lets the test see the unit overwritten.
        context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "fr").commit();
        context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("UNIT", "Kbps").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("Mbps", splash.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("UNIT", null));
        assertEquals(LanguageChangeFirstTimeActivity.class.getName(), nextActivityAfterSplash(splash));
    }

    @Test
    public void laterLaunchOpensHome() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("first_time_lunch", false).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivity.class.getName(), nextActivityAfterSplash(splash));
    }

    @Test
    public void splashLeftBeforeEightSecondsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The back press comes three seconds in and is followed by teardown; the eight further
        // seconds pass the launch time, so a pending launch must have been cancelled.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
