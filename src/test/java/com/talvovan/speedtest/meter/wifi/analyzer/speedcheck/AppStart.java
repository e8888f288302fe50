/*
 * Launches the app from its splash screen under Robolectric with the local speed-test server
 * running. It follows the first activity the splash starts and prints the visible texts of each
 * screen. texts walks the view tree depth first, skipping hidden branches and empty texts, and is
 * public so other test code can reuse it.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.SpeedTestServer;

/**
 * Starts the app as the launcher would, under Robolectric, with the speed-test server stand-in
 * running, and prints what each screen it reaches shows. Not part of the test run:
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = SpeedTestServer.start(0);
        System.setProperty("speedtest.server", "http://localhost:" + server.getAddress().getPort());
        // Stopping the server in finally keeps a failing screen from leaving its port bound.
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("== " + splash.getClass().getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));
            // Advances the paused main looper's clock by 8 seconds, so delayed work posted by the
            // splash, including whatever starts the next screen, gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            // If nothing was started within those 8 seconds, next is null and the following line
            // throws.
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The next screen is built from its class name and given the same intent, so it sees
            // the extras the splash put there.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        } finally {
            server.stop(0);
        }
    }

    /** The texts of the shown TextViews under view, in layout order, separated by " | ". */
    public static String texts(View view) {
        // INVISIBLE and GONE both end the walk here, so children of a hidden group are never
        // listed, even if they are themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit fields extend TextView, so their text is reported here too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text.toString();
        }
        StringBuilder shown = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    // Empty child results are dropped before joining, so a group holding "Go", an
                    // empty label and "Stop" gives "Go | Stop" with no doubled separator.
                    shown.append(shown.length() == 0 ? "" : " | ").append(child);
                }
            }
        }
        // A visible view that is neither a TextView nor a group, or a group with no text below it,
        // gives an empty string.
        return shown.toString();
    }
}
