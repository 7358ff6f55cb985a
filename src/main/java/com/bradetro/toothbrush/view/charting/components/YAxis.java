/*
 * A left or right value axis: the AxisBase settings, plus whether to label the top value and an
 * optional zero line with its own colour and width. The setters only store values.
 */
package com.bradetro.toothbrush.view.charting.components;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served). Member names are the
// ones the callers use.
public class YAxis extends AxisBase {
    /**
     * LEFT and RIGHT have ordinals 0 and 1, which index the yMin and yMax arrays of ChartData.
     */
    public enum AxisDependency { LEFT, RIGHT }

    public boolean drawTopLabel = true, drawZeroLine;
    public int zeroLineColor = 0xFF808080;
    public float zeroLineWidth = 1f;

    public void setDrawTopYLabelEntry(boolean draw) {
        drawTopLabel = draw;
    }

    public void setDrawZeroLine(boolean draw) {
        drawZeroLine = draw;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }
}
