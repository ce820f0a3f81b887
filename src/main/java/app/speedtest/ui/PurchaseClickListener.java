/*
 * A click handler that starts the billing flow for the first product in MainActivity's
 * productDetailsList. With an empty list it only logs, and any exception thrown in the handler is
 * swallowed.
 */
package app.speedtest.ui;

import android.util.Log;
import android.view.View;

import com.jallelor.speedtest.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public PurchaseClickListener(MainActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View v) {
		int defaultValue = MainActivity.defaultValue;
		MainActivity act = this.activity;

		try {
			Log.d("RemoveAds", "productDetailsList " + act.productDetailsList.size());
			if (act.productDetailsList.size() > 0) {
				act.launchBillingFlow((billing.ProductInfo) act.productDetailsList.get(0));
			} else {
				Log.d("RemoveAds", "no click");
			}
		} catch (Exception e) {
		}
	}
}
