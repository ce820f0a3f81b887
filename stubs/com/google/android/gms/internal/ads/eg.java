// Stand-in for Mobile Ads' app-open load callback wrapper handed to the ad loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class eg {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public eg(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
