/*
 * Runs a speed test off the main thread in a fixed order. onClick sets the shared static
 * SpeedTestFragment.running flag and starts a worker, and runTest waits for the SpeedTestThread
 * probe to end. Then measurePing, measureSpeed for download and measureSpeed for upload run one
 * after another and store their results in fields of the fragment. Every view change is posted
 * with runOnUiThread. running is cleared only on the UI thread: in finishTest, which also opens
 * ResultsActivity with the results as string extras, or in the failure path of runTest.
 */
package app.speedtest.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.ResultsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.speedtest.worker.SpeedTestThread;

/**
 * Runs one test when the start button is tapped: ping and jitter, then download and upload, shown
 * as they go, then the results screen.
 */
public final class StartClickListener implements View.OnClickListener {
    /**
     * Ten round trips give nine successive differences for the jitter mean.
     */
    public static final int PING_COUNT = 10;
    /**
     * 8 MiB, that is 8,388,608 bytes, asked of the server in the download query; at 256 KiB a
     * chunk a full answer takes at least 32 speed updates, and more when reads return less than a
     * full buffer.
     */
    public static final int DOWNLOAD_BYTES = 8 * 1024 * 1024;
    /**
     * 4 MiB, written as exactly 16 chunks of CHUNK_BYTES, so the upload shows 16 updates plus a
     * final one.
     */
    public static final int UPLOAD_BYTES = 4 * 1024 * 1024;
    public static final int CHUNK_BYTES = 256 * 1024;
    /** A reading of this many Mbps fills the progress bar and turns the needle all the way. */
    public static final float FULL_SCALE_MBPS = 100f;

    public final SpeedTestFragment speedTestFragment;
    /** Jitter of the last ping measurement, in ms. */
    public float jitter;

    public StartClickListener(SpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void onClick(View view) {
        // A tap while a test runs does nothing; the flag is static, so it holds across fragment
        // instances.
        if (SpeedTestFragment.running) {
            return;
        }
        SpeedTestFragment.running = true;
        SpeedTestFragment fragment = speedTestFragment;
        fragment.startButton.setVisibility(View.GONE);
        fragment.startLabel.setVisibility(View.GONE);
        fragment.startConnectingLayout.setVisibility(View.VISIBLE);
        // The probe thread and the activity are read here on the UI thread and handed to the
        // worker as values.
        SpeedTestThread thread = fragment.speedTestThread;
        FragmentActivity activity = fragment.fragmentActivity;
        new Thread(() -> runTest(thread, activity)).start();
    }

    public void runTest(SpeedTestThread thread, FragmentActivity activity) {
        SpeedTestFragment fragment = speedTestFragment;
        try {
            // Blocks until the server probe ends; the probe's result in server is read only after
            // this.
            thread.join();
            if (thread.server == null) {
                throw new IOException("No test server answered");
            }
            activity.runOnUiThread(() -> {
                fragment.startConnectingLayout.setVisibility(View.GONE);
                fragment.progressChartLayout.setVisibility(View.VISIBLE);
                fragment.informationText.setText("Testing ping...");
            });
            // Each step blocks until it is done, so ping, download and upload never overlap.
            measurePing(thread.server, activity);
            fragment.downloadSpeed = measureSpeed(thread.server, true, activity);
            fragment.uploadSpeed = measureSpeed(thread.server, false, activity);
            activity.runOnUiThread(() -> finishTest(activity));
        } catch (IOException | InterruptedException e) {
            activity.runOnUiThread(() -> {
                fragment.informationText.setText("Could not reach the test server. Check your connection and try again.");
                new StartStateRunnable(fragment).run();
                SpeedTestFragment.running = false;
            });
        }
    }

    // Ping is the mean round trip, jitter the mean difference between successive round trips
    public void measurePing(String server, FragmentActivity activity) throws IOException {
        List<Float> pings = new ArrayList<>();
        for (int i = 0; i < PING_COUNT; i++) {
            long start = System.nanoTime();
            SpeedTestThread.fetch(server + "/ping");
            // Elapsed nanoseconds over 1e6 give milliseconds, e.g. 25,000,000 ns is 25 ms; each
            // round trip includes opening the connection and reading the whole answer.
            pings.add((System.nanoTime() - start) / 1e6f);
        }
        float ping = mean(pings);
        List<Float> differences = new ArrayList<>();
        // Example: round trips of 20, 30 and 25 ms give ping 25 and differences 10 and 5, so
        // jitter is 7.5 ms.
        for (int i = 1; i < pings.size(); i++) {
            differences.add(Math.abs(pings.get(i) - pings.get(i - 1)));
        }
        float jitter = mean(differences);
        // Stored before the post, so finishTest, which runs after both transfers, sees them.
        speedTestFragment.pingResult = ping;
        this.jitter = jitter;
        activity.runOnUiThread(() -> {
            speedTestFragment.pingValue.setText(speedTestFragment.decimalFormat.format(ping));
            speedTestFragment.jitterValue.setText(speedTestFragment.decimalFormat.format(jitter));
        });
    }

    /**
     * An empty list returns 0 rather than the NaN that 0 / 0 gives as float.
     */
    public static float mean(List<Float> values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    // Moves a fixed amount of data to or from the server, showing the speed after each chunk
    public float measureSpeed(String server, boolean download, FragmentActivity activity) throws IOException {
        SpeedTestFragment fragment = speedTestFragment;
        // Each phase draws a new, empty line into its own chart.
        LineDataSet dataSet = new LineDataSet(new ArrayList<>());
        dataSet.C = fragment.downloadDataSet.C;
        dataSet.z = fragment.downloadDataSet.z;
        activity.runOnUiThread(() -> {
            fragment.informationText.setText(download ? "Testing download..." : "Testing upload...");
            (download ? fragment.downloadIcon : fragment.uploadIcon).setAlpha(1f);
            fragment.downloadChart.setVisibility(download ? View.VISIBLE : View.GONE);
            fragment.uploadChart.setVisibility(download ? View.GONE : View.VISIBLE);
            (download ? fragment.downloadChart : fragment.uploadChart).setData(new LineData(dataSet));
        });
        int total = download ? DOWNLOAD_BYTES : UPLOAD_BYTES;
        // Zero-filled and never written to for uploads, so the upload body is all zero bytes; for
        // downloads it receives each read.
        byte[] buffer = new byte[CHUNK_BYTES];
        // Timed from before the connection is made, so connect and request time count against the
        // speed.
        long start = System.nanoTime();
        long moved = 0;
        float mbps = 0;
        // The download length is set by the query; the upload goes to /upload with the body
        // written below.
        HttpURLConnection connection = SpeedTestThread.open(server + (download ? "/download?bytes=" + total : "/upload"));
        if (!download) {
            connection.setDoOutput(true);
            // The body length is declared before sending, so exactly total bytes must be written
            // before the answer can be read.
            connection.setFixedLengthStreamingMode(total);
        }
        // Java allows null resources here and skips closing them, so only the stream for the
        // current direction is opened.
        try (InputStream in = download ? connection.getInputStream() : null;
             OutputStream out = download ? null : connection.getOutputStream()) {
            int count;
            // For downloads, count is what read returned, and -1 at the end of the stream ends the
            // loop, so a short answer leaves moved below total. For uploads, count is the next
            // chunk, the smaller of 256 KiB and the bytes left. The loop also stops once moved
            // reaches total, even if the server would send more.
            while (moved < total && (count = download ? in.read(buffer) : (int) Math.min(CHUNK_BYTES, total - moved)) > 0) {
                if (!download) {
                    out.write(buffer, 0, count);
                }
                moved += count;
                // The rate shown is the mean since start, not the rate of the last chunk.
                mbps = toMbps(moved, System.nanoTime() - start);
                showSpeed(mbps, download, dataSet, activity);
            }
        }
        if (!download) {
            // The server answers with the number of bytes it read.
            try (InputStream in = connection.getInputStream()) {
                in.readAllBytes();
            }
            // Recomputed after the server's answer is read, so the returned upload rate includes
            // the time the server took to take in the last bytes.
            mbps = toMbps(moved, System.nanoTime() - start);
            showSpeed(mbps, false, dataSet, activity);
        }
        return mbps;
    }

    public static float toMbps(long bytes, long nanos) {
        // Bits over seconds over a million: 8,388,608 bytes in 2 s is 67,108,864 bits / 2 s =
        // 33,554,432 bit/s, about 33.55 Mbps. Zero or negative time gives 0.
        return nanos <= 0 ? 0 : bytes * 8f / (nanos / 1e9f) / 1e6f;
    }

    public void showSpeed(float mbps, boolean download, LineDataSet dataSet, FragmentActivity activity) {
        SpeedTestFragment fragment = speedTestFragment;
        // Maps 0 to FULL_SCALE_MBPS onto 0 to 10000 and caps it there, e.g. 50 Mbps gives 5000,
        // which turns the needle to -120 + 240 × 0.5 = 0 degrees; 150 Mbps stays at 10000 and 120
        // degrees.
        int progress = (int) Math.min(10000, mbps / FULL_SCALE_MBPS * 10000);
        activity.runOnUiThread(() -> {
            fragment.currentSpeed = mbps;
            (download ? fragment.downloadValue : fragment.uploadValue).setText(fragment.decimalFormat.format(mbps));
            fragment.progressBar.setProgress(progress);
            // The needle turns from -120 to 120 degrees over the scale.
            fragment.barImage.setRotation(-120f + 240f * progress / 10000);
            // The x value is the number of points so far, so each update takes the next index,
            // starting at 0.
            dataSet.addEntry(new Entry(dataSet.entries.size(), mbps));
            (download ? fragment.downloadChart : fragment.uploadChart).b();
        });
    }

    public void finishTest(FragmentActivity activity) {
        SpeedTestFragment fragment = speedTestFragment;
        fragment.informationText.setText("Tap Button to run test");
        new StartStateRunnable(fragment).run();
        // Cleared before the results screen opens, so coming back to this screen allows a new test
        // at once.
        SpeedTestFragment.running = false;
        // The unit comes from the "UNIT" setting, "Mbps" when it is unset, and labels both speeds.
        String unit = fragment.settings.getString("UNIT", "Mbps");
        // The same formatted strings feed both the bare values and the value-with-unit extras.
        String download = fragment.decimalFormat.format(fragment.downloadSpeed);
        String upload = fragment.decimalFormat.format(fragment.uploadSpeed);
        String ping = fragment.decimalFormat.format(fragment.pingResult);
        Intent intent = new Intent(activity, ResultsActivity.class);
        intent.putExtra("downloadValue", download);
        intent.putExtra("uploadValue", upload);
        intent.putExtra("pingValue", ping);
        // ResultsActivity only shows a jitter that has a decimal point.
        intent.putExtra("jitterValue", String.format(Locale.US, "%.2f", jitter));
        intent.putExtra("downloadUnit", unit);
        intent.putExtra("uploadUnit", unit);
        intent.putExtra("wifiName", networkName(activity));
        // Milliseconds since the epoch, as a string.
        intent.putExtra("dateResult", String.valueOf(System.currentTimeMillis()));
        intent.putExtra("downloadResult", download + " " + unit);
        intent.putExtra("uploadResult", upload + " " + unit);
        intent.putExtra("pingResult", ping + " ms");
        activity.startActivity(intent);
    }

    // The Wi-Fi name, else the type name of the connected network
    public static String networkName(Context context) {
        // Uses the first entry as the Wi-Fi name; an empty list means no Wi-Fi name is known.
        List<String> wifiInfo = WifiAnalyzerFragment.getWifiInfo(context);
        if (!wifiInfo.isEmpty()) {
            return wifiInfo.get(0);
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives an empty name.
        return info == null ? "" : info.getTypeName();
    }
}
