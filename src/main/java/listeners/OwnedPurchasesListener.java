/*
 * Walks the purchases returned for a query and passes each one that includes the product
 * remove_ads to the activity's acknowledgePurchase. PurchaseUpdateHandler reuses it for fresh
 * purchases.
 */
package listeners;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.jallelor.speedtest.MainActivity;

import java.util.List;

import billing.StoreResult;

/**
 * Owned purchases found on resume: each "remove_ads" purchase goes to acknowledgePurchase.
 */
public final class OwnedPurchasesListener implements PurchasesResponseListener {
    public final MainActivity activity;

    public OwnedPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(StoreResult billingResult, List purchases) {
        // A non-zero result code or a null list means there is nothing to process.
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.getProducts().contains("remove_ads")) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
