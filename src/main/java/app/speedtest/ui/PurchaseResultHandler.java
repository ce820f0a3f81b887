/*
 * A callback for the purchase acknowledgement. When billingResult.a equals 0, it stores isRemoveAd
 * as true and restarts the activity with its own intent, with no transition animation. Any other
 * value leaves the preferences and the screen unchanged.
 */
package app.speedtest.ui;

import android.content.SharedPreferences;

import billing.StoreResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import com.jallelor.speedtest.MainActivity;

public final class PurchaseResultHandler implements AcknowledgePurchaseResponseListener {
	public final MainActivity activity;

	public PurchaseResultHandler(MainActivity act) {
		this.activity = act;
	}

	@Override
	public final void a(StoreResult billingResult) {
		int defaultValue = MainActivity.defaultValue;
		MainActivity act = this.activity;
		if(billingResult.a == 0) {
			SharedPreferences.Editor editor = act.prefsHelper.editor;

			editor.putBoolean("isRemoveAd", true);
			editor.apply();

			// Restart the activity without animation so the ads disappear
			act.finish();
			act.overridePendingTransition(0, 0);
			act.startActivity(act.getIntent());
			act.overridePendingTransition(0, 0);
		}
	}
}
