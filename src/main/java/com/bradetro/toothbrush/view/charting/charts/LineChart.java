/*
 * Builds one Path per data set in screen coordinates, then draws in layers: the translucent fill
 * under the path, the line itself, and then each entry's circle and value so they sit on top.
 * Empty sets are skipped entirely.
 */
package com.bradetro.toothbrush.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import chartdata.LineSeriesData;

import com.bradetro.toothbrush.view.charting.data.Entry;
import com.bradetro.toothbrush.view.charting.data.LineDataSet;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): a straight or smooth
// line through the entries, optionally filled below, with circles and values.
public class LineChart extends Chart<LineSeriesData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.sets) {
            if (set.entries.isEmpty()) continue;
            Path path = new Path();
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float x = px(e.x), y = py(e.y, set.dependency);
                if (i == 0) path.moveTo(x, y);
                else if (set.cubic) path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                else path.lineTo(x, y);
                lastX = x;
                lastY = y;
            }
            if (set.drawFilled) {
                // The fill copies the line and closes it down to content.bottom under the last and
                // first points, so it reaches the plot floor, not y = 0.
                Path fill = new Path(path);
                fill.lineTo(lastX, content.bottom);
                fill.lineTo(px(set.entries.get(0).x), content.bottom);
                fill.close();
                paint.setColor(set.fillColor);
                // setAlpha after setColor replaces the color's own alpha with 85 of 255, exactly
                // one third.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            // Stroke style is on only for the line and is set back to fill before the circles.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * dp);
            // The set's first color is used for the whole line.
            paint.setColor(set.color(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.entries) {
                float x = px(e.x), y = py(e.y, set.dependency);
                if (set.drawCircles) {
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, set.circleRadius * dp, paint);
                    if (set.drawCircleHole) {
                        paint.setColor(set.circleHoleColor);
                        canvas.drawCircle(x, y, set.circleRadius * dp / 2, paint);
                    }
                }
                // When circles are drawn, values sit above the circle's top edge instead of its
                // centre.
                drawValue(canvas, set, e, x, y - (set.drawCircles ? set.circleRadius * dp : 0));
            }
        }
    }
}
