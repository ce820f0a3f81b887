package app.speedtest.ui;

import com.google.android.ump.ConsentInformation;
import com.jallelor.speedtest.AdManager;

/**
 * Holds the callback only; no OnConsentInfoUpdateSuccessListener methods are overridden here.
 */
public final class ServiceHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
	public final AdManager.OnConsentGatheringCompleteListener delegate;

	public ServiceHolder(AdManager.OnConsentGatheringCompleteListener delegate) {
		this.delegate = delegate;
	}
}
