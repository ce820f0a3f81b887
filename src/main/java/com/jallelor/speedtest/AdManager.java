/*
 * Wraps a ConsentInformation created in the constructor. gatherConsent asks it to update the
 * consent state, and canRequestAds reports the result. Splash reads the shared instance right
 * after AdHelper.initAds.
 */
package com.jallelor.speedtest;

import android.app.Activity;
import android.content.Context;

import app.speedtest.ui.ForwardingListener;
import app.speedtest.ui.ServiceHolder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent manager: gathers consent and tells whether ads may be requested.
 */
public final class AdManager {
    /**
     * Null until something assigns it; Splash reads it only after AdHelper.initAds.
     */
    public static AdManager instance;
    public final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public AdManager(Context context) {
        consentInformation = new ConsentInformation();
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener callback) {
        // The same callback is wrapped in both listeners handed to requestConsentInfoUpdate, so it
        // is reached through either one.
        consentInformation.requestConsentInfoUpdate(activity, new ServiceHolder(callback), new ForwardingListener(callback));
    }
}
