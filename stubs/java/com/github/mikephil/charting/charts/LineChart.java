// Stand-in for MPAndroidChart's LineChart: draws its data set's entries as one line, scaled to the
// view, over the last n() x units; without entries it draws the no-data text. Axes, legend and
// description are kept as switches only and drawn by nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    public boolean E0;
    private final ComponentBase axisLeft = new ComponentBase(), axisRight = new ComponentBase(),
            xAxis = new ComponentBase(), legend = new ComponentBase(),
            description = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private boolean scaleEnabled, drawBorders;
    private float visibleXRange = Float.MAX_VALUE;
    private float minX, maxX, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the data here; MPAndroidChart's setData also recomputes the chart's ranges,
     * which this stub leaves to k() and onDraw.
     */
    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public ComponentBase getAxisLeft() {
        return axisLeft;
    }

    public ComponentBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getXAxis() {
        return xAxis;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    /** Recomputes the range of x and y from the entries. */
    public void k() {
        maxX = 0;
        maxY = 0;
        if (data != null) {
            for (Entry entry : data.dataSet.entries) {
                maxX = Math.max(maxX, entry.x);
                maxY = Math.max(maxY, entry.y);
            }
        }
        minX = Math.max(0, maxX - visibleXRange);
    }

    /** Shows at most this many x units, the last ones. */
    public void n(float range) {
        visibleXRange = range;
    }

    /** Redraws the chart. */
    public void b() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.dataSet.entries.isEmpty()) {
            paint.setColor(noDataTextColor);
            // Drawn at the left edge here; MPAndroidChart centres the no-data text.
            canvas.drawText(noDataText, 0, getHeight() / 2f, paint);
            return;
        }
        k();
        paint.setStyle(Paint.Style.STROKE);
        // Black when no colour is set here; the library's data sets start with a light blue
        // default colour.
        paint.setColor(data.dataSet.C == null || data.dataSet.C.isEmpty() ? Color.BLACK : data.dataSet.C.get(0));
        paint.setStrokeWidth(data.dataSet.z);
        float xSpan = Math.max(maxX - minX, 1f), ySpan = Math.max(maxY, 1f);
        float lastX = 0, lastY = 0;
        boolean first = true;
        for (Entry entry : data.dataSet.entries) {
            if (entry.x < minX) {
                continue;
            }
            float x = (entry.x - minX) / xSpan * getWidth();
            float y = getHeight() - entry.y / ySpan * getHeight();
            if (!first) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
            first = false;
        }
    }
}
