// Stand-in for the chart library's post-layout job: recomputes the chart's range and redraws it.
package k3;

import com.github.mikephil.charting.charts.LineChart;

public class a_2 implements Runnable {
    private final LineChart chart;

    public a_2(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        chart.k();
        chart.b();
    }
}
