// Stand-in for the Mobile Ads native template view: a plain view keeping its styles and ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.uw;

public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private uw nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Stores the ad only; the real template fills its views from it.
     */
    public void setNativeAd(uw nativeAd) {
        this.nativeAd = nativeAd;
    }
}
