/*
 * Shows details of the Wi-Fi network the device is connected to. getWifiInfo gathers the SSID,
 * signal strength (RSSI) and BSSID as strings in one list, or returns an empty list. onCreateView
 * shows the name and BSSID, and picks a signal icon and one of four graph lines from the RSSI.
 * onResume fetches the list again and refreshes the name and BSSID. When Wi-Fi is not connected or
 * the list is empty, a "Wifi is off" toast appears instead.
 */
package app.speedtest.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import java.util.ArrayList;

public class WifiAnalyzerFragment extends Fragment {
    public ImageView signalImage;
    public TextView nameText, bssidText;
    /**
     * Filled by getWifiInfo in a fixed order: index 0 is the SSID, 1 the RSSI in dBm, and 2 the
     * BSSID.
     */
    public ArrayList<String> wifiInfoList;
    public ConstraintLayout currentWifiLayout;

    /**
     * Android needs a public no-argument constructor to recreate the fragment after a
     * configuration change or process restart.
     */
    public WifiAnalyzerFragment() { }


    @Override
    public final void onResume() {
        super.onResume();
        ConnectivityManager cm =
                (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // The list is fetched again on each resume, so a network change made while the fragment
        // was paused shows up.
        wifiInfoList = getWifiInfo(requireContext());
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() && !wifiInfoList.isEmpty()) {
            // Only the name and BSSID are refreshed here; the signal icon and graph lines keep
            // what onCreateView chose.
            currentWifiLayout.setVisibility(View.VISIBLE);
            // get(0) and get(2) need getWifiInfo to have returned all three entries.
            nameText.setText(wifiInfoList.get(0));
            bssidText.setText(wifiInfoList.get(2));
        } else {
            // This also shows when Wi-Fi is connected but getWifiInfo found no SSID and returned
            // an empty list.
            Toast.makeText(requireContext(), "Wifi is off", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = inflater.inflate(
                R.layout.fragment_wifi_analyzer, container, false);
        currentWifiLayout = fView.findViewById(R.id.current_wifi_info);
        signalImage = fView.findViewById(R.id.wifi_signals_analyze);
        nameText = fView.findViewById(R.id.wifi_name_analyze);
        // This text view, found by the wifi_capabilities_analyze id, receives the BSSID from index
        // 2.
        bssidText = fView.findViewById(R.id.wifi_capabilities_analyze);
        ConnectivityManager cm =
                (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // The same check and lookup as in onResume(). It runs here as well so the first layout
        // already shows the details.
        wifiInfoList = getWifiInfo(requireContext());
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() && !wifiInfoList.isEmpty()) {
            currentWifiLayout.setVisibility(View.VISIBLE);
            nameText.setText(wifiInfoList.get(0));
            bssidText.setText(wifiInfoList.get(2));
            // signal strength in dBm picks the icon and graph line
            if (Integer.parseInt(wifiInfoList.get(1)) >= -55) {
                this.signalImage.setImageResource(R.drawable.wifi_signals_4);
                fView.findViewById(R.id.graph_line_low_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_mid_low_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_mid_high_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_high_analyze).setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(wifiInfoList.get(1)) >= -75) {
                this.signalImage.setImageResource(R.drawable.wifi_signals_3);
                fView.findViewById(R.id.graph_line_low_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_mid_low_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_mid_high_analyze).setVisibility(View.VISIBLE);
                fView.findViewById(R.id.graph_line_high_analyze).setVisibility(View.GONE);
            } else if (Integer.parseInt(wifiInfoList.get(1)) >= -85) {
                this.signalImage.setImageResource(R.drawable.wifi_signals_2);
                fView.findViewById(R.id.graph_line_low_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_mid_low_analyze).setVisibility(View.VISIBLE);
                fView.findViewById(R.id.graph_line_mid_high_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_high_analyze).setVisibility(View.GONE);
            } else if (Integer.parseInt(wifiInfoList.get(1)) <= -85) {
                this.signalImage.setImageResource(R.drawable.wifi_signals_1);
                fView.findViewById(R.id.graph_line_low_analyze).setVisibility(View.VISIBLE);
                fView.findViewById(R.id.graph_line_mid_low_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_mid_high_analyze).setVisibility(View.GONE);
                fView.findViewById(R.id.graph_line_high_analyze).setVisibility(View.GONE);
            }
        } else {
            // With no usable network, the info block and all four graph lines are hidden, so no
            // level is shown.
            fView.findViewById(R.id.current_wifi_info).setVisibility(View.GONE);
            fView.findViewById(R.id.graph_line_low_analyze).setVisibility(View.GONE);
            fView.findViewById(R.id.graph_line_mid_low_analyze).setVisibility(View.GONE);
            fView.findViewById(R.id.graph_line_mid_high_analyze).setVisibility(View.GONE);
            fView.findViewById(R.id.graph_line_high_analyze).setVisibility(View.GONE);
            Toast.makeText(requireContext(), "Wifi is off", Toast.LENGTH_SHORT).show();
        }
        return fView;
    }

    // Returns SSID, RSSI and BSSID of the connected Wi-Fi, or an empty list
     public static ArrayList<String> getWifiInfo(Context context) {

        // The list stays empty unless Wi-Fi is connected and an SSID is available, and callers use
        // isEmpty() to tell the two cases apart.
        ArrayList<String> list = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(
                            Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                // Android reports the SSID wrapped in double quotes, so a name reported as "Home"
                // with quotes is stored as Home.
                list.add(0, wifiInfo.getSSID().replace("\"", ""));
                // The RSSI is stored as text, and onCreateView parses it back with
                // Integer.parseInt.
                list.add(1, String.valueOf(wifiInfo.getRssi()));
                // String.valueOf turns a null BSSID into the text "null" instead of throwing.
                list.add(2, String.valueOf(wifiInfo.getBSSID()));
            }
        }
        return list;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
