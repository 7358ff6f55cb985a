/*
 * Groups any number of ScatterSeries into one ChartData; the varargs array reaches the parent as a
 * fixed-size Arrays.asList view.
 */
package chartdata;

import com.bradetro.toothbrush.view.charting.data.ChartData;

import java.util.Arrays;

// Plain stand-in for the vendored chart library's scatter data (MPAndroidChart is not served).
public class ScatterSeriesData extends ChartData<ScatterSeries> {
    public ScatterSeriesData(ScatterSeries... sets) {
        super(Arrays.asList(sets));
    }
}
