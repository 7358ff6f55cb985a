/*
 * One series of entries plus the style the chart reads when it draws them: colours, axis side,
 * value label size and colour, and formatter. The entry list is held by reference. ChartData
 * derives its bounds from it, so replacing or changing the list needs ChartData.notifyDataChanged
 * afterwards.
 */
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
    /**
     * Picks which y-bounds slot in ChartData this set widens.
     */
    public YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
    public float valueTextSize = 17f;
    public int valueTextColor = 0xFF000000;
    /**
     * Null until setValueFormatter is called.
     */
    public ValueLabelFormatter formatter;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int color(int index) {
        // Cycles through the list by index modulo its size: with three colours, index 4 gets
        // colour 1. The list must hold at least one colour, because the modulo needs a nonzero
        // size.
        return colors.get(index % colors.size());
    }

    /** Call notifyDataChanged on the chart data afterwards. */
    public void setEntries(List<T> entries) {
        this.entries = entries;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setColor(int color) {
        // Wraps the colour in an immutable one-element list, so color(i) returns it for every
        // index.
        colors = Collections.singletonList(color);
    }

    /** Used in turn per entry. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The stand-in has no entry icons. */
    public void setDrawIcons(boolean draw) {
    }

    /** The stand-in draws no legend forms. */
    public void setFormLineWidth(float width) {
    }

    /** The stand-in draws no legend forms. */
    public void setFormSize(float size) {
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueFormatter(ValueLabelFormatter formatter) {
        this.formatter = formatter;
    }
}
