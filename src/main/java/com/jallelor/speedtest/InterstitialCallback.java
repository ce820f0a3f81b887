package com.jallelor.speedtest;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callbacks for AdHelper's interstitial; they clear the static ad so the next
 * loadInterstitial can fetch a new one.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Nothing is needed here.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    // Continues to the pending screen and drops the interstitial when it could not be shown
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        if (AdHelper.pendingIntent != null) {
            activity.startActivity(AdHelper.pendingIntent);
        }
        AdHelper.interstitialAd = null;
    }

    // Continues to the pending screen and drops the shown interstitial
    @Override
    public final void onAdDismissedFullScreenContent() {
        if (AdHelper.pendingIntent != null) {
            activity.startActivity(AdHelper.pendingIntent);
        }
        AdHelper.interstitialAd = null;
    }
}
