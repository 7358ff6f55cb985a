/*
 * Draws every entry at its mapped point with a fixed 7.5 dp radius, colored per entry index
 * through the set's color(i), and puts its value just above the shape's top. xPad 0.5 leaves half
 * an x unit of margin on each side so shapes at the edges stay inside.
 */
package com.bradetro.toothbrush.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import chartdata.ScatterSeries;
import chartdata.ScatterSeriesData;

import com.bradetro.toothbrush.view.charting.data.Entry;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): a circle or square
// per entry, with its value above.
public class ScatterChart extends Chart<ScatterSeriesData> {
    public enum ScatterShape { CIRCLE }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        xPad = 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float r = 7.5f * dp;
        for (ScatterSeries set : data.sets) {
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float x = px(e.x), y = py(e.y, set.dependency);
                paint.setColor(set.color(i));
                // Any shape other than CIRCLE is drawn as a square of the same half-width; the
                // enum here declares only CIRCLE.
                if (set.shape == ScatterShape.CIRCLE) canvas.drawCircle(x, y, r, paint);
                else canvas.drawRect(x - r, y - r, x + r, y + r, paint);
                drawValue(canvas, set, e, x, y - r);
            }
        }
    }
}
