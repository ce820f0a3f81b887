package app.speedtest.ui;

import android.app.Activity;

import com.google.android.ump.FormError;
import com.jallelor.speedtest.AdHelper;
import com.jallelor.speedtest.AdManager;
import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInitializer implements AdManager.OnConsentGatheringCompleteListener {
	public final Activity activity;

	public MobileAdsInitializer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * canRequestAds is checked first, so the flag stays unset until ads may be requested;
	 * getAndSet then lets one caller through.
	 */
	@Override
	public final void consentGatheringComplete(FormError formError) {
		// Initialize the ads SDK only once
		if (AdHelper.consentManager.canRequestAds() && !AdHelper.initialized.getAndSet(true)) {
			MobileAds.initialize(this.activity);
		}

	}
}
