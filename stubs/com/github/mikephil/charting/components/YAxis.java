// Stands in for MPAndroidChart's YAxis, with its nested AxisDependency: keeps its settings.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }

    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
}
