// Stands in for MPAndroidChart's LineChart: a plain view that keeps the data and settings it is given, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import chartcomponents.ChartDescription;
import chartcomponents.ChartLegend;
import chartcomponents.ChartXAxis;
import chartcomponents.ChartYAxis;
import chartdata.ChartLineData;

public class LineChart extends View {
    private ChartLineData data;
    private boolean drawGridBackground = true;
    private final ChartDescription description = new ChartDescription();
    private final ChartLegend legend = new ChartLegend();
    private final ChartYAxis axisLeft = new ChartYAxis();
    private final ChartYAxis axisRight = new ChartYAxis();
    private final ChartXAxis xAxis = new ChartXAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ChartLineData data) {
        this.data = data;
    }

    public ChartLineData getData() {
        return data;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public ChartDescription getDescription() {
        return description;
    }

    public ChartLegend getLegend() {
        return legend;
    }

    public ChartYAxis getAxisLeft() {
        return axisLeft;
    }

    public ChartYAxis getAxisRight() {
        return axisRight;
    }

    public ChartXAxis getXAxis() {
        return xAxis;
    }
}
