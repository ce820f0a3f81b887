package com.jallelor.speedtest;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() clear the
 * manager's ad and showing flag, call the listener, then reload if consentManager allows;
 * onAdShowedFullScreenContent() only logs.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    private final Activity activity;
    private final MyApplication.AppOpenAdManager manager;
    private final MyApplication.OnShowAdCompleteListener listener;

    public FullScreenCallback(Activity activity, MyApplication.AppOpenAdManager manager, MyApplication.OnShowAdCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
        // State is reset first, so the listener already sees no ad showing.
        listener.onComplete();

        if (this.manager.consentManager.canRequestAds()) {
            // Reloads with the activity the ad was shown over, not currentActivity.
            this.manager.loadAd(activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        listener.onComplete();

        if (this.manager.consentManager.canRequestAds()) {
            this.manager.loadAd(activity);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
    }
    private static final String LOG_TAG = "AppOpenAdManager";
}
