/*
 * Handles store purchase results. Updated or queried purchase lists go to the two-argument method,
 * which acknowledges each "remove_ads" purchase through the activity. The acknowledge response
 * goes to the one-argument method. Either path can call storeRemoveAd, which saves isRemoveAd=true
 * in the preferences the screens read.
 */
package common;

import android.content.SharedPreferences;

import billing.StoreResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jallelor.speedtest.MainBuyProduct;

import java.util.List;

/**
 * Store screen purchases, new or owned: each "remove_ads" purchase is acknowledged, and an
 * acknowledged one stores isRemoveAd.
 */
public final class PurchaseCallbacks implements PurchasesUpdatedListener, PurchasesResponseListener,
        AcknowledgePurchaseResponseListener {
    public final MainBuyProduct activity;

    public PurchaseCallbacks(MainBuyProduct activity) {
        this.activity = activity;
    }

    @Override
    public final void a(StoreResult billingResult, List purchases) {
        // Only a result code of 0 with a non-null list is processed; anything else is ignored.
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // Purchases for other products are skipped.
            if (purchase.getProducts().contains("remove_ads")) {
                activity.acknowledgePurchase(purchase);
                // The flag is read from the purchase's JSON and treated as true when absent.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    storeRemoveAd();
                }
            }
        }
    }

    @Override
    public final void a(StoreResult billingResult) {
        // A successful acknowledge response stores the flag even if it was already stored.
        if (billingResult.a == 0) {
            storeRemoveAd();
        }
    }

    public final void storeRemoveAd() {
        ((SharedPreferences) activity.prefsHelper.target).edit().putBoolean("isRemoveAd", true).apply();
    }
}
