// Stands in for MPAndroidChart's ValueFormatter (axis labels).
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
