package app.speedtest.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.jallelor.speedtest.AdManager;

/**
 * Passes the form error (null: none) straight to the wrapped AdManager listener, unchanged.
 */
public final class ForwardingListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
	public final AdManager.OnConsentGatheringCompleteListener delegate;

	public ForwardingListener(AdManager.OnConsentGatheringCompleteListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onConsentInfoUpdateFailure(FormError formError) {
		this.delegate.consentGatheringComplete(formError);
	}
}
