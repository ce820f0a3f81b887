// Stand-in for Mobile Ads' MobileAds entry point: no ad service to start here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
