// Stands in for Play Billing's AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

import billing.StoreResult;

public interface AcknowledgePurchaseResponseListener {
    void a(StoreResult billingResult);
}
