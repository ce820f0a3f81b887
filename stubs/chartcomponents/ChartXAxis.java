// Stands in for MPAndroidChart's XAxis: keeps its settings and label formatter.
package chartcomponents;

import chartformat.AxisLabelFormatter;

public class ChartXAxis {
    public int position;
    public float labelRotationAngle;
    public AxisLabelFormatter valueFormatter;
}
