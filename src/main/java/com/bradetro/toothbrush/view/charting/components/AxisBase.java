/*
 * Holds the settings of one chart axis as public fields that the chart's drawing code reads
 * directly. Every setter only stores its argument, so calls may come in any order and all apply at
 * the next draw. The enabled flag and text colour come from ComponentBase.
 */
package com.bradetro.toothbrush.view.charting.components;

import formatter.ValueLabelFormatter;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): axis settings read by
// charts.Chart when it draws. Member names are the ones the callers use.
public class AxisBase extends ComponentBase {
    public boolean drawAxisLine = true, drawGridLines = true, forceLabels;
    public int axisLineColor = 0xFF808080, gridColor = 0xFFC0C0C0, labelCount = 6;
    /**
     * Boxed so that null means the bound was never set; setAxisMinimum and setAxisMaximum autobox
     * their float into these fields.
     */
    public Float min, max;
    public float granularity;
    public float[] gridDash;
    public ValueLabelFormatter formatter;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisMaximum(float value) {
        max = value;
    }

    public void setAxisMinimum(float value) {
        min = value;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    /** The smallest step between labels. */
    public void setGranularity(float step) {
        granularity = step;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** force spreads exactly count labels evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueLabelFormatter formatter) {
        this.formatter = formatter;
    }

    /** Lengths in dp. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // Stored in the order line length, space length, phase. The array stays null until this is
        // first called.
        gridDash = new float[]{lineLength, spaceLength, phase};
    }
}
