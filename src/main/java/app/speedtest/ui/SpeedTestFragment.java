/*
 * Builds the speed test screen and prepares it for a run. onCreateView inflates the layout, reads
 * the "UNIT" value from the "setting" preferences into both unit labels, finds every view, and
 * sets up the download and upload line charts over one shared LineData that starts with a single
 * point. It sets ping, jitter, download and upload to "0", hides the progress chart area, and
 * hands clicks on the start button to a StartClickListener built with this fragment. Views and
 * state sit in public fields so helpers such as StartStateRunnable can change the screen, which
 * means those helpers must only run after onCreateView has assigned them.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.custom_ui.TickProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import utils.AdHelper;
import app.speedtest.worker.SpeedTestThread;

public class SpeedTestFragment extends Fragment {
    public RotateAnimation spinAnimation;
    public HashSet<String> scannedItems;
    public double currentSpeed;
    public LineChart downloadChart, uploadChart, downloadChartView, downloadChartAlt;
    public TextView pingValue, jitterValue, downloadValue, uploadValue, informationText, downloadUnit, uploadUnit;
    public LineData lineData;
    public TickProgressBar progressBar;
    public ImageView downloadIcon, uploadIcon;
    public LottieAnimationView startButton;
    public View view;
    public TextView startLabel;
    public ConstraintLayout progressChartLayout, startConnectingLayout;
    /**
     * Static, so one flag is shared by every instance of this fragment; nothing in this class
     * changes it from false.
     */
    public static boolean running = false;
    public FragmentActivity fragmentActivity;
    public AdHelper connectionHelper;
    public SharedPreferences settings;
    public String lastMessage;
    public ImageView meterImage, barImage;
    public float pingResult = 0;
    public LineDataSet downloadDataSet;
    /**
     * Shows at most two decimals and drops trailing zeros, so 12.346 becomes "12.35" and 5.0
     * becomes "5".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public int pingCount = 0, jitterCount = 0;

    static {
        // Runs once, when the class is first loaded, before any instance or view exists.
        b0.a_2.j(SpeedTestFragment.class);
    }

    /**
     * Holds only the most recently created thread, since onCreateView and onResume each assign a
     * new one.
     */
    public SpeedTestThread speedTestThread = null;
    public float downloadSpeed = 0, uploadSpeed = 0;
    public List<String> resultList;

    @Override
    public final void onResume() {
        super.onResume();
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();
        // The unit is read again on every resume, so a UNIT value saved while the fragment was
        // paused shows on return; "Mbps" is the fallback when the key is absent.
        if (downloadUnit != null) {
            downloadUnit.setText(this.settings.getString("UNIT", "Mbps"));
        }
        if (uploadUnit != null) {
            uploadUnit.setText(this.settings.getString("UNIT", "Mbps"));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup mainLayout, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.view = layoutInflater.inflate(R.layout.fragment_speed_test, mainLayout, false);
        this.fragmentActivity = requireActivity();
        this.connectionHelper = new AdHelper(requireActivity());
        AdHelper.initialize(requireContext());
        // MODE_PRIVATE keeps the "setting" file readable only by this app; onResume reads the same
        // object, so it relies on this assignment.
        this.settings = requireActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
        ConnectivityManager manager = (ConnectivityManager) requireActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // The loop only logs the type name of the first connected network it meets and then
            // stops; nothing it finds is kept or affects the screen.
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.d("Network", "NETWORKnAME: " + info[i].getTypeName());
                        break;
                    }
                }
            }
        }
        downloadUnit = view.findViewById(R.id.tv_download_unit);
        downloadUnit.setText(this.settings.getString("UNIT", "Mbps"));
        uploadUnit = view.findViewById(R.id.tv_upload_unit);
        uploadUnit.setText(this.settings.getString("UNIT", "Mbps"));
        informationText = view.findViewById(R.id.tv_information);
        startButton = view.findViewById(R.id.tv_start);
        startLabel = view.findViewById(R.id.start_);
        startButton.setVisibility(View.VISIBLE);
        startLabel.setVisibility(View.VISIBLE);
        pingValue = view.findViewById(R.id.tv_ping_value);
        jitterValue = view.findViewById(R.id.tv_jitter_value);
        downloadValue = view.findViewById(R.id.tv_download_value);
        uploadValue = view.findViewById(R.id.tv_upload_value);
        // downloadChart, downloadChartAlt and, further down, downloadChartView all look up
        // line_chart_download, so the three fields refer to one view.
        downloadChart = view.findViewById(R.id.line_chart_download);
        downloadChartAlt = view.findViewById(R.id.line_chart_download);
        uploadChart = view.findViewById(R.id.line_chart_upload);
        // Because downloadChartAlt is the same view as downloadChart, this starts the download
        // chart hidden as well as the upload chart.
        downloadChartAlt.setVisibility(View.GONE);
        uploadChart.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.tickProgressBar);
        downloadIcon = view.findViewById(R.id.iv_download);
        uploadIcon = view.findViewById(R.id.iv_upload);
        TextView pingText = view.findViewById(R.id.tv_ping_label);
        // Progress runs from 0 to 10000, so any code that sets progress must scale its value into
        // that range.
        progressBar.setMax(10000);
        TextView downloadText = view.findViewById(R.id.tv_download_label);
        TextView uploadText = view.findViewById(R.id.tv_upload_label);

        // Half alpha marks both direction icons as not yet active before a test runs.
        uploadIcon.setAlpha(0.5f);
        downloadIcon.setAlpha(0.5f);
        startButton.setImageResource(R.drawable.ic_round_circle);
        ArrayList<Entry> entries = new ArrayList<>();
        // The chart starts with one point at the origin, so it has data from the first draw.
        entries.add(new Entry(0f, 0f));

        downloadDataSet = new LineDataSet(entries);
        downloadDataSet.B = 3;
        downloadDataSet.j = false;
        downloadDataSet.J = false;
        downloadDataSet.setColor(Color.rgb(145, 174, 210));
        // replace the data set's color list with a single color
        int color = Color.rgb(145, 174, 210);
        // The list may be null on a new data set, so it is created before clear() and add() leave
        // exactly one color in it.
        if (downloadDataSet.C == null) {
            downloadDataSet.C = new ArrayList<>();
        }
        downloadDataSet.C.clear();
        downloadDataSet.C.add(color);
        // Converts 2 dp to pixels, so the width scales with screen density.
        downloadDataSet.z = Utils.convertDpToPixel(2f);
        downloadDataSet.A = false;
        downloadDataSet.e = false;
        downloadDataSet.I = false;
        // One LineData object is built here and is later given to both charts.
        lineData = new LineData(downloadDataSet);
        downloadChart.setData(lineData);
        downloadChart.getAxisRight().o = false;
        downloadChart.getAxisRight().q = false;
        downloadChart.getAxisLeft().o = false;
        downloadChart.getAxisLeft().q = false;
        downloadChart.k();
        downloadChart.n(10f);
        downloadChart.setNoDataText("TAP SCAN");
        downloadChart.setNoDataTextColor(requireContext().getColor(R.color.download_progressColor));
        downloadChart.getXAxis().o = false;
        downloadChart.getXAxis().q = false;
        downloadChart.getLegend().mEnabled = false;
        downloadChart.getDescription().mEnabled = false;
        downloadChart.setScaleEnabled(true);
        downloadChart.setDrawBorders(false);
        downloadChart.getAxisLeft().mEnabled = false;
        downloadChart.getAxisRight().mEnabled = false;
        downloadChart.getXAxis().mEnabled = false;
        downloadChart.E0 = true;
        // post() queues the runnable on the view's message queue, so it runs on the UI thread
        // after the current layout pass rather than immediately.
        downloadChart.post(new k3.a_2(downloadChart));
        downloadChart.b();

        // The upload chart gets the same LineData object as the download chart, so entries added
        // to it appear in both.
        uploadChart.setData(lineData);
        uploadChart.getAxisRight().o = false;
        uploadChart.getAxisRight().q = false;
        uploadChart.getAxisLeft().o = false;
        uploadChart.getAxisLeft().q = false;
        uploadChart.k();
        uploadChart.n(10f);
        uploadChart.setNoDataText("TAP SCAN");
        uploadChart.setNoDataTextColor(requireContext().getColor(R.color.download_progressColor));
        uploadChart.getXAxis().o = false;
        uploadChart.getXAxis().q = false;
        uploadChart.getLegend().mEnabled = false;
        uploadChart.getDescription().mEnabled = false;
        uploadChart.setScaleEnabled(true);
        uploadChart.setDrawBorders(false);
        uploadChart.getAxisLeft().mEnabled = false;
        uploadChart.getAxisRight().mEnabled = false;
        uploadChart.getXAxis().mEnabled = false;
        uploadChart.E0 = true;
        uploadChart.post(new k3.a_2(uploadChart));
        uploadChart.b();
        scannedItems = new HashSet<>();
        // A thread is started here and again in onResume(), each time a new one.
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();
        // Resets every readout, so a recreated view never shows values from an earlier run.
        progressBar.setProgress(0);
        pingValue.setText("0");
        jitterValue.setText("0");
        downloadValue.setText("0");
        uploadValue.setText("0");
        informationText.setText("Tap Button to run test");

        // INVISIBLE keeps the layout's space in the screen, unlike GONE, so showing it later does
        // not shift surrounding views.
        progressChartLayout = view.findViewById(R.id.cl_progresschart);
        progressChartLayout.setVisibility(View.INVISIBLE);
        downloadChartView = view.findViewById(R.id.line_chart_download);
        startConnectingLayout = view.findViewById(R.id.start_connecting);
        meterImage = view.findViewById(R.id.meter_reading_image);
        barImage = view.findViewById(R.id.bar_image);

        // The listener gets this fragment so it can reach the public fields set above.
        startButton.setOnClickListener(new StartClickListener(this));
        return view;

    }

    /**
     * This and the following lifecycle overrides only call the superclass.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
