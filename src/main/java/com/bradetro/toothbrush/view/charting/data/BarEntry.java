/*
 * An Entry with no fields of its own; the constructor passes x, y and the data object straight
 * through.
 */
package com.bradetro.toothbrush.view.charting.data;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): one bar.
public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
