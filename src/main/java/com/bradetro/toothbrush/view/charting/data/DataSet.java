package com.bradetro.toothbrush.view.charting.data;

import com.bradetro.toothbrush.view.charting.components.YAxis;

import formatter.ValueLabelFormatter;

import java.util.Collections;
import java.util.List;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): entries plus the
// style the chart draws them with. Member names are the ones the callers use.
public class DataSet<T extends Entry> {
    public List<T> entries;
    public final String label;
    public List<Integer> colors = Collections.singletonList(0xFF8CEAFF);
    public YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
    public float valueTextSize = 17f;
    public int valueTextColor = 0xFF000000;
    public ValueLabelFormatter formatter;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int color(int index) {
        return colors.get(index % colors.size());
    }

    /** setEntries; call notifyDataChanged on the chart data afterwards */
    public void E0(List<T> entries) {
        this.entries = entries;
    }

    /** setAxisDependency */
    public void q0(YAxis.AxisDependency dependency) {
        this.dependency = dependency;
    }

    /** setColor */
    public void r0(int color) {
        colors = Collections.singletonList(color);
    }

    /** setColors, used in turn per entry */
    public void s0(List<Integer> colors) {
        this.colors = colors;
    }

    /** setDrawIcons: the stand-in has no entry icons */
    public void u0(boolean draw) {
    }

    /** setFormLineWidth: the stand-in draws no legend forms */
    public void v0(float width) {
    }

    /** setFormSize: the stand-in draws no legend forms */
    public void w0(float size) {
    }

    /** setValueTextColor */
    public void x0(int color) {
        valueTextColor = color;
    }

    /** setValueTextSize, in dp */
    public void y0(float size) {
        valueTextSize = size;
    }

    /** setValueFormatter */
    public void V(ValueLabelFormatter formatter) {
        this.formatter = formatter;
    }
}
