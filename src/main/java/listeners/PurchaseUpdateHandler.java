/*
 * Forwards purchase updates to a fresh OwnedPurchasesListener, so new and already-owned purchases
 * share one filter and one acknowledgement path, including its early return on a null list.
 */
package listeners;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jallelor.speedtest.MainActivity;

import java.util.List;

import billing.StoreResult;

/**
 * New purchases from the store are handled like owned ones; a failed launch brings no list.
 */
public final class PurchaseUpdateHandler implements PurchasesUpdatedListener {
    public final MainActivity activity;

    public PurchaseUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(StoreResult billingResult, List purchases) {
        new OwnedPurchasesListener(activity).a(billingResult, purchases);
    }
}
