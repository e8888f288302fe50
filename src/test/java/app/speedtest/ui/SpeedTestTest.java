/*
 * Drives the home screen's speed test end to end under Robolectric. A local HTTP server starts on
 * a free port, and its address reaches the app through the "speedtest.server" system property. The
 * test then taps start and pumps the main looper until the static running flag on
 * SpeedTestFragment drops. The first test checks the figures shown, the gauge, the charts and the
 * single results screen with its extras. The second points at a port nothing listens on and checks
 * the error path. Posted UI updates only run when the looper is drained, so waitForIdle must
 * follow every tap.
 */
package app.speedtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.HomeActivity;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.ResultsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import server.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    /**
     * Only the first test sets this; the second leaves it null, hence the null check before
     * stopping with no grace delay.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Parses a figure view's text as a float; a blank or non-numeric text throws, which fails the
     * test before any comparison.
     */
    private static float value(HomeActivity home, int id) {
        return Float.parseFloat(((TextView) home.findViewById(id)).getText().toString());
    }

    /** Runs the main looper until the test has ended and the start button shows again. */
    private static void waitForIdle(HomeActivity home) throws InterruptedException {
        // Capped at 3000 rounds of draining the looper and sleeping 10 ms, so a hung run gives up
        // after roughly 30 s of sleeping and falls through to the assertions below. The sleep
        // gives real time to whatever clears the flag off the main thread.
        for (int i = 0; i < 3000 && SpeedTestFragment.running; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more drain after the flag clears runs UI updates posted just before it, so the
        // visibility checks below see the final state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpeedTestFragment.running);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.start_connecting).getVisibility());
    }

    @Test
    public void startMeasuresAgainstTheServerAndOpensResults() throws Exception {
        // Port 0 lets the system pick a free port; the chosen one is read back for the property.
        server = SpeedTestServer.start(0);
        System.setProperty("speedtest.server", "http://localhost:" + server.getAddress().getPort());
        // The SSID is passed in quotes, as the platform reports it, while the results extras below
        // expect it unquoted.
        WifiAnalyzerFragmentTest.setWifi(true, "\"HomeNet\"", -60);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.tv_start).performClick();
        assertTrue(SpeedTestFragment.running);
        assertEquals(View.VISIBLE, home.findViewById(R.id.start_connecting).getVisibility());
        // A second tap while the test runs starts nothing more.
        home.findViewById(R.id.tv_start).performClick();
        waitForIdle(home);

        // Each of the four figures must parse as a positive number, showing that a measurement
        // reached its view.
        for (int id : new int[]{R.id.tv_ping_value, R.id.tv_jitter_value, R.id.tv_download_value, R.id.tv_upload_value}) {
            assertTrue(value(home, id) > 0);
        }
        SpeedTestFragment fragment = (SpeedTestFragment) home.getFragmentManager().findFragmentById(R.id.home_container);
        // A nonzero progress, a rotation past -120 and more than one chart point show that the
        // gauge and both charts were fed during the run.
        assertTrue(fragment.progressBar.progress > 0);
        assertTrue(fragment.barImage.getRotation() > -120f);
        assertTrue(fragment.downloadChart.getData().dataSet.entries.size() > 1);
        assertTrue(fragment.uploadChart.getData().dataSet.entries.size() > 1);
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        // A second started activity would mean the repeated tap still produced another result.
        assertNull(shadowOf(home).getNextStartedActivity());
        Bundle extras = results.getExtras();
        assertEquals(((TextView) home.findViewById(R.id.tv_download_value)).getText().toString(), extras.getString("downloadValue"));
        // Each result string is its value plus a unit suffix, so each pair must stay in step.
        assertEquals(extras.getString("uploadValue") + " Mbps", extras.getString("uploadResult"));
        assertEquals(extras.getString("downloadValue") + " Mbps", extras.getString("downloadResult"));
        assertEquals(extras.getString("pingValue") + " ms", extras.getString("pingResult"));
        // The regex demands a decimal point but allows the digits on either side of it to be
        // empty.
        assertTrue(extras.getString("jitterValue").matches("[0-9]*\\.[0-9]*"));
        assertEquals("Mbps", extras.getString("downloadUnit"));
        assertEquals("HomeNet", extras.getString("wifiName"));
        // The date extra is epoch milliseconds as a string and must fall within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(extras.getString("dateResult"))) < 60000);
    }

    @Test
    public void withNoServerAnsweringTheMessageShowsAndTheScreenGoesBackToIdle() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that most likely has no
        // listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("speedtest.server", "http://localhost:" + closedPort);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.tv_start).performClick();
        waitForIdle(home);

        assertTrue(((TextView) home.findViewById(R.id.tv_information)).getText().toString().startsWith("Could not reach the test server"));
        // When the server cannot be reached, the progress chart stays invisible and no results
        // screen opens.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cl_progresschart).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
