/*
 * Each draw recomputes the layout. onDraw derives both y ranges from the data and any fixed axis
 * min or max, sizes the plot rectangle content from the widest y label on each side, draws grid,
 * axes and labels, calls the subclass's drawData, and draws the marker last. px and py map data
 * values into content using state onDraw has just set, so subclasses call them from drawData. A
 * tap finds the entry nearest in screen distance across all sets and toggles the marker on it. All
 * drawing shares one Paint, so each step sets the color, style and alignment it needs.
 */
package com.bradetro.toothbrush.view.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bradetro.toothbrush.view.charting.components.AxisBase;
import com.bradetro.toothbrush.view.charting.components.Description;
import com.bradetro.toothbrush.view.charting.components.Legend;
import com.bradetro.toothbrush.view.charting.components.MarkerView;
import com.bradetro.toothbrush.view.charting.components.XAxis;
import com.bradetro.toothbrush.view.charting.components.YAxis;
import com.bradetro.toothbrush.view.charting.data.ChartData;
import com.bradetro.toothbrush.view.charting.data.DataSet;
import com.bradetro.toothbrush.view.charting.data.Entry;

import formatter.ValueLabelFormatter;

import java.util.ArrayList;
import java.util.List;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): a View with an x axis
// below and a y axis on each side; subclasses draw the data. A tap shows the marker on the nearest
// entry. It never zooms or drags.
public abstract class Chart<D extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    /**
     * Screen density, used to turn the dp sizes from data sets and axes into pixels.
     */
    protected final float dp;
    /**
     * Extra x units of margin on each side of the data's x range; zero unless a subclass sets it.
     */
    protected float xPad;
    protected D data;
    private final XAxis xAxis = new XAxis();
    private final YAxis left = new YAxis(), right = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private MarkerView marker;
    /**
     * Entry under the marker; highlightedAxis records its set's axis so its y can be mapped.
     */
    private Entry highlighted;
    private YAxis.AxisDependency highlightedAxis;
    private boolean touchEnabled = true, drawGridBackground;
    private float extraTop;
    /**
     * y ranges as {low, high}, recomputed at the start of every onDraw; null until the first draw.
     */
    private float[] leftRange, rightRange;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    protected abstract void drawData(Canvas canvas);

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return left;
    }

    public YAxis getAxisRight() {
        return right;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    /** In dp. */
    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void notifyDataSetChanged() {
        // Drops the marker because the highlighted entry may not be in the new data.
        highlighted = null;
        invalidate();
    }

    protected float px(float x) {
        // span is at least 1, so a single point does not divide by zero. With x from 0 to 6 and
        // xPad 0.5, span is 7, and x = 0 lands 1/14 of the width in from the left.
        float lo = data.xMin - xPad, span = Math.max(data.xMax + xPad - lo, 1f);
        return content.left + (x - lo) / span * content.width();
    }

    protected float py(float y, YAxis.AxisDependency axis) {
        float[] r = axis == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        // Screen y grows downward, so the low end of the range maps to content.bottom; range
        // always returns high above low, so the divisor is not zero.
        return content.bottom - (y - r[0]) / (r[1] - r[0]) * content.height();
    }

    protected void drawValue(Canvas canvas, DataSet<?> set, Entry entry, float x, float y) {
        paint.setTextSize(set.valueTextSize * dp);
        paint.setColor(set.valueTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text baseline sits 4 dp above the given point.
        canvas.drawText(label(set.formatter, entry.y), x, y - 4 * dp, paint);
    }

    private static String label(ValueLabelFormatter formatter, float value) {
        if (formatter != null) return formatter.formatValue(value);
        // Whole values print without decimals and others with one: 3.0 shows as 3, and 3.25 as
        // 3.3, using the default locale's decimal mark.
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    private float[] range(YAxis axis, YAxis.AxisDependency dependency) {
        float lo = data.yMin[dependency.ordinal()], hi = data.yMax[dependency.ordinal()];
        // Each free end is padded by a tenth of the data span, and a flat series by 1. Data from
        // 20 to 120 with no fixed bounds gives 10 to 130. A fixed min or max replaces its padded
        // end, and if the result is not increasing, the high end becomes low + 1.
        float space = hi > lo ? (hi - lo) / 10 : 1;
        lo = axis.min != null ? axis.min : lo - space;
        hi = axis.max != null ? axis.max : hi + space;
        return new float[]{lo, hi > lo ? hi : lo + 1};
    }

    /** Label positions: evenly spread when forced, else a round step no smaller than minStep. */
    private static List<Float> ticks(AxisBase axis, float lo, float hi, float minStep) {
        List<Float> out = new ArrayList<>();
        if (axis.forceLabels) {
            // Forced labels spread labelCount values from lo to hi inclusive: 5 labels over 0 to
            // 100 give 0, 25, 50, 75, 100.
            for (int i = 0; i < axis.labelCount; i++) out.add(lo + (hi - lo) * i / Math.max(1, axis.labelCount - 1));
            return out;
        }
        // Otherwise the rough step is rounded to one significant digit. A range of 0 to 130 with 6
        // labels gives raw 21.67, magnitude 10, step 20; granularity or minStep can only raise it.
        double raw = (hi - lo) / Math.max(1, axis.labelCount), mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.max(Math.round(raw / mag) * mag, Math.max(axis.granularity, minStep));
        // A zero span gives a zero magnitude and a zero or NaN step unless granularity or minStep
        // lifts it, and then 1 is used.
        if (step <= 0 || Double.isNaN(step)) step = 1;
        // Ticks start at the first multiple of step at or above lo; the step/1000 slack keeps a
        // tick landing on hi despite rounding. 10 to 130 by 20 gives 20 through 120.
        for (double v = Math.ceil(lo / step) * step; v <= hi + step / 1000; v += step) out.add((float) v);
        return out;
    }

    /**
     * Width kept beside the plot: the widest tick label plus 10 dp, or 8 dp when the axis is off.
     * It measures with the paint's current text size, so onDraw sets that size first.
     */
    private float labelWidth(YAxis axis, float[] range) {
        if (!axis.enabled) return 8 * dp;
        float w = 0;
        for (float v : ticks(axis, range[0], range[1], 0)) w = Math.max(w, paint.measureText(label(axis.formatter, v)));
        return w + 10 * dp;
    }

    private void line(Canvas canvas, float x0, float y0, float x1, float y1, int color, float width, float[] dash) {
        paint.setColor(color);
        paint.setStrokeWidth(width * dp);
        // dash holds the on length, off length and phase in dp; the effect is cleared after each
        // line so later text and fills are not dashed.
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0] * dp, dash[1] * dp}, dash[2] * dp));
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, YAxis.AxisDependency side) {
        if (!axis.enabled) return;
        boolean onLeft = side == YAxis.AxisDependency.LEFT;
        float x = onLeft ? content.left : content.right;
        float[] r = onLeft ? leftRange : rightRange;
        List<Float> ticks = ticks(axis, r[0], r[1], 0);
        for (int i = 0; i < ticks.size(); i++) {
            float y = py(ticks.get(i), side);
            if (axis.drawGridLines) line(canvas, content.left, y, content.right, y, axis.gridColor, 1, axis.gridDash);
            // The top tick's grid line is still drawn; only its label is skipped when drawTopLabel
            // is off.
            if (!axis.drawTopLabel && i == ticks.size() - 1) continue;
            paint.setColor(axis.textColor);
            paint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // Labels sit 5 dp outside the plot edge and a third of the text size lower, which
            // roughly centres them on the tick.
            canvas.drawText(label(axis.formatter, ticks.get(i)), x + (onLeft ? -5 : 5) * dp, y + paint.getTextSize() / 3, paint);
        }
        // The zero line is drawn only when zero lies strictly inside the range.
        if (axis.drawZeroLine && r[0] < 0 && r[1] > 0) {
            float y = py(0, side);
            line(canvas, content.left, y, content.right, y, axis.zeroLineColor, axis.zeroLineWidth, null);
        }
        if (axis.drawAxisLine) line(canvas, x, content.top, x, content.bottom, axis.axisLineColor, 1, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing, not even the axes, is drawn until data is set.
        if (data == null) return;
        float text = 10 * dp;
        paint.setTextSize(text);
        paint.setStyle(Paint.Style.FILL);
        // The ranges must come before content, which is sized from labels measured on them, and
        // before any py call.
        leftRange = range(left, YAxis.AxisDependency.LEFT);
        rightRange = range(right, YAxis.AxisDependency.RIGHT);
        // Top leaves one text height plus the extra offset; bottom leaves room for the x labels
        // when the x axis is on.
        content.set(labelWidth(left, leftRange), extraTop * dp + text, getWidth() - labelWidth(right, rightRange),
                getHeight() - (xAxis.enabled ? 2 * text : text));
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, left, YAxis.AxisDependency.LEFT);
        drawYAxis(canvas, right, YAxis.AxisDependency.RIGHT);
        if (xAxis.enabled) {
            // minStep 1 keeps x ticks at least one unit apart.
            for (float v : ticks(xAxis, data.xMin, data.xMax, 1)) {
                float x = px(v);
                if (xAxis.drawGridLines) line(canvas, x, content.top, x, content.bottom, xAxis.gridColor, 1, xAxis.gridDash);
                paint.setColor(xAxis.textColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(xAxis.formatter, v), x, content.bottom + 1.5f * text, paint);
            }
            if (xAxis.drawAxisLine) line(canvas, content.left, content.bottom, content.right, content.bottom, xAxis.axisLineColor, 1, null);
        }
        drawData(canvas);
        // drawData may leave the paint stroking, so fill is restored before the marker.
        paint.setStyle(Paint.Style.FILL);
        if (highlighted != null && marker != null) {
            // Refreshed first so the marker draws this entry's content at the entry's screen
            // point.
            marker.refreshContent(highlighted);
            marker.draw(canvas, px(highlighted.x), py(highlighted.y, highlightedAxis));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // px and py need the ranges, which stay null until the first draw, so earlier taps are
        // ignored and not consumed.
        if (!touchEnabled || data == null || leftRange == null) return false;
        // Only the lift is acted on; returning true below claims the whole gesture so the lift
        // arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (DataSet<?> set : data.sets) {
                for (Entry e : set.entries) {
                    float dx = px(e.x) - event.getX(), dy = py(e.y, set.dependency) - event.getY();
                    // Squared screen distance is enough for comparing; on a tie the earlier entry
                    // wins because the test is strict.
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        nearest = e;
                        highlightedAxis = set.dependency;
                    }
                }
            }
            // Tapping the shown entry again hides the marker.
            highlighted = nearest == highlighted ? null : nearest;
            invalidate();
        }
        return true;
    }
}
