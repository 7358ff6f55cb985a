/*
 * Each bar is a rectangle between its value and a baseline at y = 0 clamped into the plot area. On
 * an axis starting above zero, bars rise from the bottom edge; negative values hang down from
 * zero. xPad 0.5 adds half an x unit at both ends so the first and last bars fit.
 */
package com.bradetro.toothbrush.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import chartdata.BarSeries;
import chartdata.BarSeriesData;

import com.bradetro.toothbrush.view.charting.data.BarEntry;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): bars from zero (or
// the axis bottom) to each value, with the value above.
public class BarChart extends Chart<BarSeriesData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        xPad = 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // barWidth is in x units, so a width of 0.8 spans x - 0.4 to x + 0.4.
        float half = data.barWidth / 2;
        for (BarSeries set : data.sets) {
            float base = Math.max(content.top, Math.min(content.bottom, py(0, set.dependency)));
            for (int i = 0; i < set.entries.size(); i++) {
                BarEntry e = set.entries.get(i);
                float top = py(e.y, set.dependency);
                paint.setColor(set.color(i));
                canvas.drawRect(px(e.x - half), Math.min(top, base), px(e.x + half), Math.max(top, base), paint);
                // The value label goes over whichever end of the bar is higher on screen.
                drawValue(canvas, set, e, px(e.x), Math.min(top, base));
            }
        }
    }
}
