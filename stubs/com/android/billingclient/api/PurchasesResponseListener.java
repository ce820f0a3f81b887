// Stands in for Play Billing's PurchasesResponseListener (owned purchases).
package com.android.billingclient.api;

import java.util.List;

import billing.StoreResult;

public interface PurchasesResponseListener {
    void a(StoreResult billingResult, List purchases);
}
