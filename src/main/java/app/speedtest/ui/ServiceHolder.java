package app.speedtest.ui;

import callback.StatusListener;

import com.jallelor.speedtest.AdManager;

/**
 * Holds the callback only; no StatusListener methods are overridden here.
 */
public final class ServiceHolder implements StatusListener {
	public final AdManager.AdLoadCallback delegate;

	public ServiceHolder(AdManager.AdLoadCallback cb) {
		this.delegate = cb;
	}
}
