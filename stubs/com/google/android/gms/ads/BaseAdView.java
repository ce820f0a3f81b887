// Stand-in for Mobile Ads' com.google.android.gms.ads.BaseAdView, the banner view base: a plain,
// empty container.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }
}
