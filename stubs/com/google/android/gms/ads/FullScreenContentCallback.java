// Stand-in for Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (dismissed,
// failed to show, shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
