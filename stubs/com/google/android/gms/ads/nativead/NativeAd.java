// Stand-in for Mobile Ads' com.google.android.gms.ads.nativead.NativeAd and its
// OnNativeAdLoadedListener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.uw;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(uw nativeAd);
    }
}
