// Stands in for MPAndroidChart's Legend: keeps its settings.
package chartcomponents;

public class ChartLegend {
    public boolean enabled = true;
    public int horizontalAlignment;
    public int verticalAlignment;
    public int orientation;
    public boolean drawInside;
}
