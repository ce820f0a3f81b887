// Stands in for MPAndroidChart's LineDataSet: the entries of one line and their style.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;

public class LineDataSet {
    public final List<Entry> entries;
    public ArrayList<Integer> colors = new ArrayList<>();
    public ArrayList<Integer> circleColors = new ArrayList<>();
    public ArrayList<Integer> valueColors = new ArrayList<>();
    /**
     * Starts at 1 here; MPAndroidChart's LineDataSet starts at 2.5.
     */
    public float lineWidth = 1f;
    public int mode;
    public boolean drawValues = true;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries) {
        this.entries = entries;
    }
}
