// Stands in for MPAndroidChart's Description (chart caption).
package chartcomponents;

public class ChartDescription {
    public String text = "Description Label";
}
