// Stand-in for Mobile Ads' app-open load callback wrapper handed to the ad loader.
package com.google.android.gms.internal.ads;

public class eg {
    public final d4.a_2.a_3 a;
    public final String b;

    public eg(d4.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
