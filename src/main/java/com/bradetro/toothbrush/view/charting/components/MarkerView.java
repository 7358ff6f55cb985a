/*
 * A layout, inflated from a resource, that the chart paints at a point. refreshContent is the hook
 * run with the entry first; then draw(canvas, x, y) measures the layout, places it and paints it.
 * The chart set through setChartView is used only to keep the marker within the chart's width.
 */
package com.bradetro.toothbrush.view.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bradetro.toothbrush.view.charting.charts.Chart;
import com.bradetro.toothbrush.view.charting.data.Entry;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): a layout the chart
// draws above the tapped entry.
public class MarkerView extends RelativeLayout {
    public Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    /** Called before drawing, with the tapped entry. */
    public void refreshContent(Entry entry) {
    }

    /** Draws the marker centred above (x, y), kept inside the chart. */
    public void draw(Canvas canvas, float x, float y) {
        // UNSPECIFIED lets the layout take its natural size; it is then laid out at the origin,
        // and the translate below moves it into place.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float left = x - getWidth() / 2f;
        // Clamps left into [0, chart width − marker width]: a 100 px marker at x = 20 gives −30,
        // which is raised to 0.
        if (chart != null) left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
        // The marker goes above the point when it fits; if y − height would be negative, its top
        // edge sits at y, so it hangs below the point instead.
        float top = y - getHeight() < 0 ? y : y - getHeight();
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
