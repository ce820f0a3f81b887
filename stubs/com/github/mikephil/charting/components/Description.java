// Stands in for MPAndroidChart's Description (chart caption).
package com.github.mikephil.charting.components;

public class Description {
    public String text = "Description Label";
}
