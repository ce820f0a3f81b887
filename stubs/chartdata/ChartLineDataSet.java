// Stands in for MPAndroidChart's LineDataSet: the entries of one line and their style.
package chartdata;

import java.util.ArrayList;
import java.util.List;

import chartcomponents.ChartYAxis;

public class ChartLineDataSet {
    public final List<ChartEntry> entries;
    public ArrayList<Integer> colors = new ArrayList<>();
    public ArrayList<Integer> circleColors = new ArrayList<>();
    public ArrayList<Integer> valueColors = new ArrayList<>();
    public float lineWidth = 1f;
    public int mode;
    public boolean drawValues = true;
    public ChartYAxis.AxisSide axisDependency = ChartYAxis.AxisSide.LEFT;

    public ChartLineDataSet(List<ChartEntry> entries) {
        this.entries = entries;
    }
}
