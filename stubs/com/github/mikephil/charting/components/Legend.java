// Stands in for MPAndroidChart's Legend: keeps its settings.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;
    public int horizontalAlignment;
    public int verticalAlignment;
    public int orientation;
    public boolean drawInside;
}
