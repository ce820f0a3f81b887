// Stands in for MPAndroidChart's ValueFormatter (axis labels).
package chartformat;

public abstract class AxisLabelFormatter {
    public abstract String getFormattedValue(float value);
}
