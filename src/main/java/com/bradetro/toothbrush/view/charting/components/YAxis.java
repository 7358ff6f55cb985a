package com.bradetro.toothbrush.view.charting.components;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served). Member names are the
// ones the callers use.
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public boolean drawTopLabel = true, drawZeroLine;
    public int zeroLineColor = 0xFF808080;
    public float zeroLineWidth = 1f;

    /** setDrawTopYLabelEntry */
    public void j0(boolean draw) {
        drawTopLabel = draw;
    }

    /** setDrawZeroLine */
    public void m0(boolean draw) {
        drawZeroLine = draw;
    }

    /** setZeroLineColor */
    public void n0(int color) {
        zeroLineColor = color;
    }

    /** setZeroLineWidth, in dp */
    public void o0(float width) {
        zeroLineWidth = width;
    }
}
