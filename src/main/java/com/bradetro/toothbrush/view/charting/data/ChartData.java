/*
 * Owns the data sets of one chart and caches the x range and the y range of each axis across all
 * their entries. The constructor computes these once. After entries change, notifyDataChanged must
 * run again or the bounds go stale.
 */
package com.bradetro.toothbrush.view.charting.data;

import java.util.List;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): the data sets of one
// chart and their bounds.
public class ChartData<T extends DataSet<? extends Entry>> {
    public final List<T> sets;
    public float xMin, xMax;
    /** Indexed by YAxis.AxisDependency ordinal. */
    public final float[] yMin = new float[2], yMax = new float[2];

    public ChartData(List<T> sets) {
        this.sets = sets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return sets.size();
    }

    public T getDataSetByIndex(int index) {
        return sets.get(index);
    }

    /** Recomputes the bounds after entries change. */
    public void notifyDataChanged() {
        // Minima start at the largest float and maxima at its negative, so the first entry sets
        // both; if there are no entries, min stays above max.
        xMin = yMin[0] = yMin[1] = Float.MAX_VALUE;
        xMax = yMax[0] = yMax[1] = -Float.MAX_VALUE;
        for (T set : sets) {
            int d = set.dependency.ordinal();
            for (Entry e : set.entries) {
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                yMin[d] = Math.min(yMin[d], e.y);
                yMax[d] = Math.max(yMax[d], e.y);
            }
        }
        // Min above max means no set had any entries, so both collapse to 0.
        if (xMin > xMax) xMin = xMax = 0;
        for (int d = 0; d < 2; d++) {
            // An axis with no data sets of its own takes the other axis's bounds.
            if (yMin[d] > yMax[d]) {
                yMin[d] = yMin[1 - d];
                yMax[d] = yMax[1 - d];
            }
            // Still empty after borrowing means neither axis had entries, so the range collapses
            // to 0..0; the right axis then copies that from the left.
            if (yMin[d] > yMax[d]) yMin[d] = yMax[d] = 0;
        }
    }
}
