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

    /** setDrawFilled */
    public void G0(boolean filled) {
        drawFilled = filled;
    }

    /** setFillColor */
    public void H0(int color) {
        fillColor = color;
    }

    /** setLineWidth, in dp */
    public void J0(float width) {
        lineWidth = width;
    }

    /** setCircleColor */
    public void L0(int color) {
        circleColor = color;
    }

    /** setCircleHoleColor */
    public void M0(int color) {
        circleHoleColor = color;
    }

    /** setCircleRadius, in dp */
    public void N0(float radius) {
        circleRadius = radius;
    }

    /** setDrawCircleHole */
    public void O0(boolean draw) {
        drawCircleHole = draw;
    }

    /** setDrawCircles */
    public void P0(boolean draw) {
        drawCircles = draw;
    }

    /** setMode */
    public void Q0(Mode mode) {
        cubic = mode == Mode.CUBIC_BEZIER;
    }
}
