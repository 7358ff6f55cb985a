package com.bradetro.toothbrush.view.charting.components;

import formatter.ValueLabelFormatter;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): axis settings read by
// charts.Chart when it draws. Member names are the ones the callers use.
public class AxisBase extends ComponentBase {
    public boolean drawAxisLine = true, drawGridLines = true, forceLabels;
    public int axisLineColor = 0xFF808080, gridColor = 0xFFC0C0C0, labelCount = 6;
    public Float min, max;
    public float granularity;
    public float[] gridDash;
    public ValueLabelFormatter formatter;

    /** setAxisLineColor */
    public void H(int color) {
        axisLineColor = color;
    }

    /** setAxisMaximum */
    public void I(float value) {
        max = value;
    }

    /** setAxisMinimum */
    public void J(float value) {
        min = value;
    }

    /** setDrawAxisLine */
    public void K(boolean draw) {
        drawAxisLine = draw;
    }

    /** setDrawGridLines */
    public void L(boolean draw) {
        drawGridLines = draw;
    }

    /** setGranularity: the smallest step between labels */
    public void M(float step) {
        granularity = step;
    }

    /** setGridColor */
    public void N(int color) {
        gridColor = color;
    }

    /** setLabelCount; force spreads exactly count labels evenly over the range */
    public void P(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** setValueFormatter */
    public void S(ValueLabelFormatter formatter) {
        this.formatter = formatter;
    }

    /** enableGridDashedLine, lengths in dp */
    public void j(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }
}
