package chartdata;

import com.bradetro.toothbrush.view.charting.data.ChartData;
import com.bradetro.toothbrush.view.charting.data.LineDataSet;

import java.util.List;

// Plain stand-in for the vendored chart library's line data (MPAndroidChart is not served).
public class LineSeriesData extends ChartData<LineDataSet> {
    /**
     * Hands the list of line sets straight to ChartData and adds no state of its own.
     */
    public LineSeriesData(List<LineDataSet> sets) {
        super(sets);
    }
}
