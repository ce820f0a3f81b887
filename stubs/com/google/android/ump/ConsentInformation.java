// Stand-in for the UMP SDK's com.google.android.ump.ConsentInformation (consent not required).
// In the SDK an interface; here a class. With no consent required and no form to show, the
// update ends at once: ads may then be requested, and the failure listener is handed a null
// FormError, which the app forwards as "no error".
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private boolean gathered;

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onDone) {
        gathered = true;
        onDone.onConsentInfoUpdateFailure(null);
    }

    public boolean canRequestAds() {
        return gathered;
    }

    /** Stand-in for the SDK's info-update success listener. */
    public interface OnConsentInfoUpdateSuccessListener {
    }

    /** Stand-in for the SDK's info-update failure listener (null error: none). */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
