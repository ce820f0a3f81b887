package com.jallelor.speedtest;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.s_2;

/**
 * Both x() and z() clear the manager's ad and showing flag, call the listener, then reload if
 * adConfig allows; B() only logs.
 */
public final class FullScreenCallback extends s_2 {
    private final Activity activity;
    private final MyApplication.AppOpenAdManager manager;
    private final MyApplication.OnShowAdCompleteListener listener;

    public FullScreenCallback(Activity activity, MyApplication.AppOpenAdManager manager, MyApplication.OnShowAdCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void x() {
        // Set the ad reference to null so you don't show the ad a second time.
        this.manager.appOpenAd = null;
        this.manager. isShowingAd = false;
        Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
        // State is reset first, so the listener already sees no ad showing.
        listener.onComplete();

        if (this.manager.adConfig.canRequestAds()) {
            // Reloads with the activity the ad was shown over, not currentActivity.
            this.manager.loadAd(activity);
        }
    }

    @Override
    public void z(b4.a_2 adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.b);
        listener.onComplete();

        if (this.manager.adConfig.canRequestAds()) {
            this.manager.loadAd(activity);
        }
    }

    @Override
    public void B() {
        Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
    }
    private static final String LOG_TAG = "AppOpenAdManager";
}
