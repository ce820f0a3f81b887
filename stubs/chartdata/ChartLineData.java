// Stands in for MPAndroidChart's LineData: the data sets of a chart and their value range.
package chartdata;

import java.util.ArrayList;
import java.util.List;

public class ChartLineData {
    public final List<ChartLineDataSet> dataSets = new ArrayList<>();
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public void updateMinMax(ChartLineDataSet set) {
        for (ChartEntry e : set.entries) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }
}
