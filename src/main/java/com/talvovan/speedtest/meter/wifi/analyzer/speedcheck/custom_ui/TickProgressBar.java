/*
 * Draws TICK_COUNT vertical lines across the view's width and colours those below getLitTicks.
 * setMax and setProgress store a value and call invalidate so that onDraw runs again.
 */
package com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.custom_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of ticks, lit from the left up to the share of progress in max.
 */
public class TickProgressBar extends View {
    public static final int TICK_COUNT = 40;
    public int max = 100;
    public int progress = 0;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    // Ticks lit out of TICK_COUNT, e.g. 5000 of 10000 lights 20
    public int getLitTicks() {
        // Progress is clamped to 0..max and the product is taken in long so large values cannot
        // overflow; progress above max lights all 40, and a max of 0 or less lights none.
        return max <= 0 ? 0 : (int) ((long) TICK_COUNT * Math.min(Math.max(progress, 0), max) / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each tick sits in the middle of its slot: width 400 gives step 10, with lines at x 5,
        // 15, ... 395, each 5 wide; the stroke never goes below 1 px.
        float step = getWidth() / (float) TICK_COUNT;
        paint.setStrokeWidth(Math.max(1f, step / 2));
        int lit = getLitTicks();
        for (int i = 0; i < TICK_COUNT; i++) {
            paint.setColor(i < lit ? Color.rgb(145, 174, 210) : Color.LTGRAY);
            float x = step * i + step / 2;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
