// Stands in for ZXing Android Embedded's DecoratedBarcodeView: a frame holding the BarcodeView.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView p;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p = new BarcodeView(context);
        addView(p);
    }

    public BarcodeView getBarcodeView() {
        return p;
    }

    /** initializeFromIntent: the screen's intent carries no scan options */
    public void a(Intent intent) {
    }
}
