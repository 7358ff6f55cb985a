/*
 * Bundles any number of BarSeries into one ChartData as a list view of the varargs array. It also
 * keeps a bar width that setBarWidth replaces.
 */
package chartdata;

import com.bradetro.toothbrush.view.charting.data.ChartData;

import java.util.Arrays;

// Plain stand-in for the vendored chart library's bar data (MPAndroidChart is not served).
public class BarSeriesData extends ChartData<BarSeries> {
    /** In x units. */
    public float barWidth = 0.85f;

    public BarSeriesData(BarSeries... sets) {
        super(Arrays.asList(sets));
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
