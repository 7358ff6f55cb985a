/*
 * Names the bar entry set type that BarSeriesData is typed on; entries and label go to DataSet
 * unchanged.
 */
package chartdata;

import com.bradetro.toothbrush.view.charting.data.BarEntry;
import com.bradetro.toothbrush.view.charting.data.DataSet;

import java.util.List;

// Plain stand-in for the vendored chart library's bar data set (MPAndroidChart is not served).
public class BarSeries extends DataSet<BarEntry> {
    public BarSeries(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
