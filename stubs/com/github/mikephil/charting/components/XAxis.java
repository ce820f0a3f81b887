// Stands in for MPAndroidChart's XAxis: keeps its settings and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public int position;
    public float labelRotationAngle;
    public ValueFormatter valueFormatter;
}
