package app.speedtest.ui;

import android.view.View;

/**
 * Resets the speed test screen to idle. It is a Runnable so it can be posted to run later.
 */
public final class StartStateRunnable implements Runnable {
    public final SpeedTestFragment speedTestFragment;

    public StartStateRunnable(SpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    // Puts the screen back into its idle state with the start button showing
    @Override
    public final void run() {
        // All fields used below are assigned in SpeedTestFragment.onCreateView(), so this must not
        // run before that.
        SpeedTestFragment speedTestFragment = this.speedTestFragment;
        speedTestFragment.progressChartLayout.setVisibility(View.INVISIBLE);
        speedTestFragment.downloadChartView.setVisibility(View.GONE);
        speedTestFragment.downloadChartAlt.setVisibility(View.GONE);
        speedTestFragment.uploadChart.setVisibility(View.GONE);
        speedTestFragment.startButton.setVisibility(View.VISIBLE);
        speedTestFragment.startLabel.setVisibility(View.VISIBLE);
        speedTestFragment.startConnectingLayout.setVisibility(View.GONE);
    }
}
