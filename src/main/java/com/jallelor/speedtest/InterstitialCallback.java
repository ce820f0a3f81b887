package com.jallelor.speedtest;

import android.app.Activity;

import androidx.fragment.app.s_2;

/**
 * Show callbacks for AdHelper's interstitial; they clear the static ad so the next
 * loadInterstitial can fetch a new one.
 */
public final class InterstitialCallback extends s_2 {
    public final Activity loader;

    public InterstitialCallback(Activity activity) {
        super();
        this.loader = activity;
    }

    /**
     * Nothing is needed here.
     */
    @Override
    public final void B() {
    }

    // Continues to the pending screen and drops the interstitial when it could not be shown
    @Override
    public final void z(b4.a_2 adError) {
        if (AdHelper.pendingIntent != null) {
            loader.startActivity(AdHelper.pendingIntent);
        }
        AdHelper.interstitialAd = null;
    }

    // Continues to the pending screen and drops the shown interstitial
    @Override
    public final void x() {
        if (AdHelper.pendingIntent != null) {
            loader.startActivity(AdHelper.pendingIntent);
        }
        AdHelper.interstitialAd = null;
    }
}
