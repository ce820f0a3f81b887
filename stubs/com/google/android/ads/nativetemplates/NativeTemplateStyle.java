// Stand-in for the Mobile Ads native template's
// com.google.android.ads.nativetemplates.NativeTemplateStyle (background drawable).
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.Drawable;

public class NativeTemplateStyle {
    public Drawable a;
}
