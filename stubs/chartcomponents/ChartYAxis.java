// Stands in for MPAndroidChart's YAxis and its AxisDependency: keeps its settings.
package chartcomponents;

public class ChartYAxis {
    public enum AxisSide { LEFT, RIGHT }

    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
}
