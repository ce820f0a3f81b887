// Stand-in for Mobile Ads' native-ad-loaded listener wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class vw {
    public final NativeAd.OnNativeAdLoadedListener a;

    public vw(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
