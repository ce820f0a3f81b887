package app.speedtest.ui;

import android.app.Activity;

import callback.LoadResult;

import com.jallelor.speedtest.AdHelper;
import com.jallelor.speedtest.AdManager;
import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInitializer implements AdManager.AdLoadCallback {
	public final Activity activity;

	public MobileAdsInitializer(Activity act) {
		this.activity = act;
	}

	/**
	 * isAdReady is checked first, so the flag stays unset until the ad is ready; getAndSet then
	 * lets one caller through.
	 */
	@Override
	public final void onAdLoaded(LoadResult ad) {
		// Initialize the ads SDK only once
		if (AdHelper.appOpenManager.isAdReady() && !AdHelper.initialized.getAndSet(true)) {
			MobileAds.a(this.activity);
		}

	}
}
