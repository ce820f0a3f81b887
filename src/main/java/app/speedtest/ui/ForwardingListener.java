package app.speedtest.ui;

import callback.LoadResult;
import callback.ResultListener;

import com.jallelor.speedtest.AdManager;

/**
 * Passes each loaded result straight to the wrapped AdManager callback, unchanged.
 */
public final class ForwardingListener implements ResultListener {
	public final AdManager.AdLoadCallback delegate;

	public ForwardingListener(AdManager.AdLoadCallback cb) {
		this.delegate = cb;
	}

	@Override
	public final void onAdLoaded(LoadResult ad) {
		this.delegate.onAdLoaded(ad);
	}
}
