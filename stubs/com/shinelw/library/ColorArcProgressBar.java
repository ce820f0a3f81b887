// Stands in for com.shinelw.library.ColorArcProgressBar (not served): a plain gauge view that keeps
// the value it is given.
package com.shinelw.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {
    private float currentValues;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentValues(float currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    public float getCurrentValues() {
        return currentValues;
    }
}
