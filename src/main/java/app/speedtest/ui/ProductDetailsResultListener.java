/*
 * Receives the answer to a product details query and copies it into
 * MainActivity.productDetailsList. The copy runs on the UI thread because that list belongs to the
 * activity.
 */
package app.speedtest.ui;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.jallelor.speedtest.MainActivity;

import java.util.List;

import billing.StoreResult;

/**
 * Replaces productDetailsList with the queried product details on the UI thread.
 */
public final class ProductDetailsResultListener implements ProductDetailsResponseListener {
	public final MainActivity activity;

	public ProductDetailsResultListener(MainActivity act) {
		this.activity = act;
	}

	@Override
	public final void a(StoreResult billingResult, List productDetails) {
		// Clearing before adding replaces the whole content, so a shorter answer does not leave
		// stale entries behind.
		activity.runOnUiThread(() -> {
			activity.productDetailsList.clear();
			activity.productDetailsList.addAll(productDetails);
		});
	}
}
