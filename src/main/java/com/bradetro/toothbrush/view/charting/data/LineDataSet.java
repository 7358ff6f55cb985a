/*
 * A DataSet of plain Entry points with line style added: stroke width, an optional fill under the
 * line, point circles with a hole, and cubic smoothing. The setters only store values for the line
 * drawing to read. The fill and circle colours are kept apart from the series colours in DataSet.
 */
package com.bradetro.toothbrush.view.charting.data;

import java.util.List;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): a line series.
// Member names are the ones the callers use.
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { CUBIC_BEZIER }

    public boolean drawFilled, drawCircles = true, drawCircleHole = true, cubic;
    public int fillColor = 0xFF8CEAFF, circleColor = 0xFF8CEAFF, circleHoleColor = 0xFFFFFFFF;
    public float lineWidth = 2.5f, circleRadius = 8f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean draw) {
        drawCircleHole = draw;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setMode(Mode mode) {
        // CUBIC_BEZIER is the only constant, so cubic becomes true for it and false only when null
        // is passed.
        cubic = mode == Mode.CUBIC_BEZIER;
    }
}
