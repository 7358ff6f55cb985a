/*
 * Keeps a list of chart entries under a label, as DataSet does, together with the point shape a
 * scatter renderer draws; the shape can be set through setScatterShape or through the public field
 * directly.
 */
package chartdata;

import com.bradetro.toothbrush.view.charting.charts.ScatterChart;
import com.bradetro.toothbrush.view.charting.data.DataSet;
import com.bradetro.toothbrush.view.charting.data.Entry;

import java.util.List;

// Plain stand-in for the vendored chart library's scatter data set (MPAndroidChart is not served).
public class ScatterSeries extends DataSet<Entry> {
    public ScatterChart.ScatterShape shape;

    public ScatterSeries(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Without one, points are squares. */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }
}
