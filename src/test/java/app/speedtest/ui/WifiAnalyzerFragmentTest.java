/*
 * Checks the Wi-Fi analyzer screen, reached through the home screen's analyzer button, against
 * faked network state. setWifi fills Robolectric's connectivity and Wi-Fi shadows and is shared
 * with SpeedTestTest. It must run before the activity is built, since each check opens a fresh
 * HomeActivity that reads the state as it is then. Signal strength maps to one of four icons and
 * exactly one of four graph lines. Other tests cover Wi-Fi off and a Wi-Fi service that returns no
 * connection details.
 */
package app.speedtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class WifiAnalyzerFragmentTest {
    /**
     * The four graph lines, weakest first; assertLevel and assertDetailsHidden walk all of them in
     * every case.
     */
    private static final int[] LINES = {R.id.graph_line_low_analyze, R.id.graph_line_mid_low_analyze,
            R.id.graph_line_mid_high_analyze, R.id.graph_line_high_analyze};

    /** Puts the device on Wi-Fi (connected or not) through Robolectric's shadows. */
    public static void setWifi(boolean connected, String ssid, int rssi) {
        Context context = RuntimeEnvironment.getApplication();
        // DetailedState.valueOf(state.name()) works because CONNECTED and DISCONNECTED exist under
        // the same names in both enums.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Registers the network as Wi-Fi, subtype 0 and available, in the chosen connected or
        // disconnected state.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        // Connection info is set even when disconnected, so the off case still carries an SSID and
        // RSSI that the screen must not show.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("02:00:00:00:01:00");
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * The analyzer button swaps the home container's fragment, so the returned activity is already
     * showing the analyzer.
     */
    private static HomeActivity openAnalyzer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_wifi_analyzer).performClick();
        return home;
    }

    /**
     * Opens a new activity after setting the RSSI, so several levels can be checked within one
     * test.
     */
    private static void assertLevel(int rssi, int icon, int line) {
        setWifi(true, "\"HomeNet\"", rssi);
        assertLevel(openAnalyzer(), icon, line);
    }

    private static void assertLevel(HomeActivity home, int icon, int line) {
        // The icon is identified by the resource id its drawable was created from, not by its
        // pixels.
        assertEquals(icon, shadowOf(((ImageView) home.findViewById(R.id.wifi_signals_analyze)).getDrawable()).getCreatedFromResId());
        for (int id : LINES) {
            // Only the expected line may be visible; the other three must be GONE, not merely
            // invisible.
            assertEquals(id == line ? View.VISIBLE : View.GONE, home.findViewById(id).getVisibility());
        }
    }

    private static void assertDetailsHidden(HomeActivity home) {
        assertEquals(View.GONE, home.findViewById(R.id.current_wifi_info).getVisibility());
        for (int id : LINES) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void connectedWifiShowsNameWithoutQuotesBssidAndLevel() {
        setWifi(true, "\"HomeNet\"", -50);
        HomeActivity home = openAnalyzer();
        assertEquals("HomeNet", ((TextView) home.findViewById(R.id.wifi_name_analyze)).getText().toString());
        // The BSSID appears in the view named for capabilities.
        assertEquals("02:00:00:00:01:00", ((TextView) home.findViewById(R.id.wifi_capabilities_analyze)).getText().toString());
        // isShown also requires every ancestor to be visible, so this proves the info block is
        // really on screen.
        assertTrue(home.findViewById(R.id.current_wifi_info).isShown());
        // With RSSI -50, the strongest icon and the top line are expected.
        assertLevel(home, R.drawable.wifi_signals_4, R.id.graph_line_high_analyze);
    }

    @Test
    public void weakerSignalsPickLowerIconAndGraphLine() {
        // The points -70, -80 and -90 each step down one icon and one line, which fixes the
        // expected bucket at these values only.
        assertLevel(-70, R.drawable.wifi_signals_3, R.id.graph_line_mid_high_analyze);
        assertLevel(-80, R.drawable.wifi_signals_2, R.id.graph_line_mid_low_analyze);
        assertLevel(-90, R.drawable.wifi_signals_1, R.id.graph_line_low_analyze);
    }

    @Test
    public void wifiOffHidesDetailsAndSaysSo() {
        setWifi(false, "\"HomeNet\"", -50);
        HomeActivity home = openAnalyzer();
        assertDetailsHidden(home);
        // The message comes as a toast rather than as a view, so it is read from the latest toast.
        assertEquals("Wifi is off", ShadowToast.getTextOfLatestToast());
    }

    /** A Wi-Fi service that has no connection details to give. */
    @Implements(WifiManager.class)
    public static class ShadowWifiManagerWithoutInfo extends ShadowWifiManager {
        @Implementation
        protected WifiInfo getConnectionInfo() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowWifiManagerWithoutInfo.class)
    public void connectedWifiWithoutDetailsHidesThemInsteadOfCrashing() {
        // The network reports connected while the Wi-Fi service has no details, and the analyzer
        // must survive this by hiding the details.
        setWifi(true, "\"HomeNet\"", -50);
        HomeActivity home = openAnalyzer();
        assertDetailsHidden(home);
    }
}
