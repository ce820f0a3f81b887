package com.jallelor.speedtest;

import android.app.Activity;
import android.content.Context;

import app.speedtest.ui.ForwardingListener;
import app.speedtest.ui.ServiceHolder;
import callback.ConsentInformation;
import callback.LoadResult;

/**
 * Consent manager: gathers consent and tells whether ads may be requested.
 */
public final class AdManager {
    public static AdManager instance;
    public final ConsentInformation consentInformation;

    public interface AdLoadCallback {
        void onAdLoaded(LoadResult result);
    }

    public AdManager(Context context) {
        consentInformation = new ConsentInformation();
    }

    public boolean isAdReady() {
        return consentInformation.canRequestAds();
    }

    public void loadInterstitial(Activity activity, AdLoadCallback callback) {
        consentInformation.requestConsentInfoUpdate(activity, new ServiceHolder(callback), new ForwardingListener(callback));
    }
}
