// Stand-in for Mobile Ads' com.google.android.gms.ads.AdListener. No ad is ever filled, so
// onAdLoaded never runs.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
