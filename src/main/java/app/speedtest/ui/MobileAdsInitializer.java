package app.speedtest.ui;

import android.app.Activity;

import com.google.android.ump.FormError;
import com.jallelor.speedtest.AdHelper;
import com.jallelor.speedtest.AdManager;
import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInitializer implements AdManager.OnConsentGatheringCompleteListener {
	public final Activity activity;

	public MobileAdsInitializer(Activity act) {
		this.activity = act;
	}

	/**
	 * canRequestAds is checked first, so the flag stays unset until ads may be requested;
	 * getAndSet then lets one caller through.
	 */
	@Override
	public final void consentGatheringComplete(FormError formError) {
		// Initialize the ads SDK only once
		if (AdHelper.appOpenManager.canRequestAds() && !AdHelper.initialized.getAndSet(true)) {
			MobileAds.a(this.activity);
		}

	}
}
