/*
 * Adds only a settable position, BOTTOM by default; every other x-axis setting comes from
 * AxisBase.
 */
package com.bradetro.toothbrush.view.charting.components;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served). Labels are always
// drawn below the chart.
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
