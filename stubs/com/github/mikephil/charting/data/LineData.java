// Stands in for MPAndroidChart's LineData: the data sets of a chart and their value range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public final List<LineDataSet> dataSets = new ArrayList<>();
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    /**
     * Unlike MPAndroidChart, keeps no separate per-axis y ranges.
     */
    public void calcMinMax(LineDataSet set) {
        for (Entry e : set.entries) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }
}
